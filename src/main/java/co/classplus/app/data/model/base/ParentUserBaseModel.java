/*
 * A parent's id and name, both readable and settable; an id never set stays 0.
 */
package co.classplus.app.data.model.base;

public class ParentUserBaseModel {
    private int parentId;
    private String name;

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }
}

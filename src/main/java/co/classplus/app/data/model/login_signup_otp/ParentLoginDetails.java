/*
 * A UserLoginDetails subclass that adds the parent's id and a list of children as
 * StudentUserBaseModel entries. Both have plain setters, and children stays null unless set.
 */
package co.classplus.app.data.model.login_signup_otp;

import java.util.ArrayList;

public class ParentLoginDetails extends UserLoginDetails {
    private int parentId;
    private ArrayList<co.classplus.app.data.model.base.StudentUserBaseModel> children;

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public ArrayList<co.classplus.app.data.model.base.StudentUserBaseModel> getChildren() { return children; }

    public void setChildren(ArrayList<co.classplus.app.data.model.base.StudentUserBaseModel> children) { this.children = children; }
}

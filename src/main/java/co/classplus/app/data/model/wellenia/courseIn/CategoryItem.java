package co.classplus.app.data.model.wellenia.courseIn;

/** A category or sub-category (parentId names its category) and whether it is picked. */
public class CategoryItem {
    private int id;
    private int parentId;
    private String name;
    private boolean isSelected;
    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getName() { return name; }

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean isSelected) { this.isSelected = isSelected; }
}

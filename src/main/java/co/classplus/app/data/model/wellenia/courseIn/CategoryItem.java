package co.classplus.app.data.model.wellenia.courseIn;

/** A category or sub-category (parentId names its category) and whether it is picked. */
public class CategoryItem {
    private int id;
    private int parentId;
    private boolean isSelected;
    // home cards: the name the category sheets show
    private String name;

    public String getName() { return name; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public int getParentId() { return parentId; }

    public void setParentId(int parentId) { this.parentId = parentId; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean isSelected) { this.isSelected = isSelected; }
}

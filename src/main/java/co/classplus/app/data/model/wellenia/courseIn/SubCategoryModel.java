package co.classplus.app.data.model.wellenia.courseIn;

/** What a category card lets the user do (its deeplink's paramThree): add categories or sub-categories, and the edit screen's name. */
public class SubCategoryModel {
    private Integer addCategory;
    private Integer addSubCategory;
    private String editScreenName;
    // the sub-categories the user picked (home cards: sent with updateSubCategory)
    private java.util.ArrayList<CategoryItem> subCategoryList;

    public java.util.ArrayList<CategoryItem> getSubCategoryList() { return subCategoryList; }

    public Integer getAddCategory() { return addCategory; }

    public void setAddCategory(Integer addCategory) { this.addCategory = addCategory; }

    public Integer getAddSubCategory() { return addSubCategory; }

    public void setAddSubCategory(Integer addSubCategory) { this.addSubCategory = addSubCategory; }

    public String getEditScreenName() { return editScreenName; }

    public void setEditScreenName(String editScreenName) { this.editScreenName = editScreenName; }
}

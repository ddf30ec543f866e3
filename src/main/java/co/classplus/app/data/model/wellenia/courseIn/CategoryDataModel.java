/*
 * Holds an answer whose data wraps a category list and a character limit, with plain getters and
 * setters to fill or read it. charLimit is a primitive int, so it reads 0 when never set, while
 * data and categoryList stay null until set.
 */
package co.classplus.app.data.model.wellenia.courseIn;

import java.util.ArrayList;

/** The categories to pick from, and the longest name a new one may have. */
public class CategoryDataModel {
    private CategoryData data;

    public CategoryData getData() { return data; }

    public void setData(CategoryData data) { this.data = data; }

    public static class CategoryData {
        private int charLimit;
        private ArrayList<CategoryItem> categoryList;

        public int getCharLimit() { return charLimit; }

        public void setCharLimit(int charLimit) { this.charLimit = charLimit; }

        public ArrayList<CategoryItem> getCategoryList() { return categoryList; }

        public void setCategoryList(ArrayList<CategoryItem> categoryList) { this.categoryList = categoryList; }
    }
}

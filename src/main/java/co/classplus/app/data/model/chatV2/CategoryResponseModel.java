/*
 * Gson model for the category sheet: data holds the categories and the sheet's heading texts.
 */
package co.classplus.app.data.model.chatV2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The organisation's categories (or the sub-categories of the chosen ones) with the sheet's heading. */
public class CategoryResponseModel {
    @SerializedName("data")
    private CategoryResponse categoryResponse;

    public CategoryResponse getCategoryResponse() { return categoryResponse; }

    public static class CategoryResponse {
        /**
         * Has no initializer, so it is null when the key is absent. Category.equals compares ids,
         * so contains and indexOf on this list match entries by id.
         */
        @SerializedName("categories")
        private ArrayList<Category> categories;
        @SerializedName("heading")
        private String heading;
        @SerializedName("subHeading")
        private String subHeading;

        public ArrayList<Category> getCategories() { return categories; }

        public String getHeading() { return heading; }

        public String getSubHeading() { return subHeading; }
    }
}

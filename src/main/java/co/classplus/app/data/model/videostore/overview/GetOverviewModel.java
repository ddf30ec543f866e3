/*
 * Maps JSON data to a read-only course overview: ids, texts, a long price and discount, and int
 * flags. States is a separate immutable pair built only by its constructor.
 */
package co.classplus.app.data.model.videostore.overview;

import com.google.gson.annotations.SerializedName;

/** A course's overview (getOnlineBatchOverview) and the purchase states that the checkout offers. */
public class GetOverviewModel {
    /**
     * The JSON key data fills overviewModel, so getOverviewModel returns null when the answer
     * lacks it.
     */
    @SerializedName("data")
    private OverViewModel overviewModel;

    public OverViewModel getOverviewModel() { return overviewModel; }

    public static class OverViewModel {
        private int id;
        private String name;
        private String description;
        private long price;
        private long discount;
        /**
         * isLiked, isPurchased and isPublished are plain ints that read 0 when never set.
         */
        private int isLiked;
        private int isPurchased;
        private int isPublished;
        private int tutorId;
        private String relatedCoursesUrl;

        public int getId() { return id; }

        public String getName() { return name; }

        public String getDescription() { return description; }

        public long getPrice() { return price; }

        public long getDiscount() { return discount; }

        public int getIsLiked() { return isLiked; }

        public int getIsPurchased() { return isPurchased; }

        public int getIsPublished() { return isPublished; }

        public int getTutorId() { return tutorId; }

        public String getRelatedCoursesUrl() { return relatedCoursesUrl; }
    }

    /** The state that the buyer chose last (its code and name), kept with the session. */
    public static class States {
        /**
         * Both fields are final and set only by the constructor, so a States value never changes
         * after it is built.
         */
        private final String stateCode;
        private final String stateName;

        public States(String stateCode, String stateName) {
            this.stateCode = stateCode;
            this.stateName = stateName;
        }

        public String getStateCode() { return stateCode; }

        public String getStateName() { return stateName; }
    }
}

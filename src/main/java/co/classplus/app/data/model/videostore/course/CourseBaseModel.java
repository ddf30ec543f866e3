/*
 * Describes one course row with read-only fields: id, name, thumbnail, purchase and instalment
 * flags, price, discount and tags. It also holds a coupon emblem with its own text, icon and two
 * colours.
 */
package co.classplus.app.data.model.videostore.course;

import java.util.ArrayList;

/** A store course as the course list shows it. */
public class CourseBaseModel {
    private int id;
    private String name;
    private String thumbnail;
    /**
     * A boxed Integer returned as is by isPurchased, so callers get null rather than 0 when it was
     * never set and must check before unboxing.
     */
    private Integer isPurchased;
    private Integer unpaidInstallment;
    private CouponTagEmblem couponTagEmblem;
    private float price;
    private float discount;
    /**
     * No initializer, so the tag list is null when never set.
     */
    private ArrayList<String> courseTags;

    public int getId() { return id; }

    public String getName() { return name; }

    public String getThumbnail() { return thumbnail; }

    public Integer isPurchased() { return isPurchased; }

    public Integer getUnpaidInstallment() { return unpaidInstallment; }

    public CouponTagEmblem getCouponTagEmblem() { return couponTagEmblem; }

    public float getPrice() { return price; }

    public float getDiscount() { return discount; }

    public ArrayList<String> getCourseTags() { return courseTags; }

    public static class CouponTagEmblem {
        private String text;
        private String icon;
        private String color;
        private String bgColor;

        public String getText() { return text; }

        public String getIcon() { return icon; }

        public String getColor() { return color; }

        public String getBgColor() { return bgColor; }
    }
}

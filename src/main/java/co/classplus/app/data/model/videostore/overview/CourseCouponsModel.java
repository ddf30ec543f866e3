package co.classplus.app.data.model.videostore.overview;

import java.util.ArrayList;

/** A graph-api answer with a course's coupons (a page of them, or the one applied) and its errors, if any. */
public class CourseCouponsModel {
    private CouponsData data;
    private ArrayList<GraphError> errors;

    public CouponsData getData() { return data; }

    public ArrayList<GraphError> getErrors() { return errors; }

    public static class CouponsData {
        private ArrayList<Coupon> coupons;
        private Integer totalCount;

        public ArrayList<Coupon> getCouponsList() { return coupons; }

        public Integer getTotalCount() { return totalCount; }
    }

    public static class Coupon {
        private String code;
        private String name;
        private double amount;
        private String redeemId;

        public String getCode() { return code; }

        public String getName() { return name; }

        public double getAmount() { return amount; }

        public String getRedeemId() { return redeemId; }
    }

    /** An error that graph-api reports in its answer. */
    public static class GraphError {
        private String message;

        public String getMessage() { return message; }
    }
}

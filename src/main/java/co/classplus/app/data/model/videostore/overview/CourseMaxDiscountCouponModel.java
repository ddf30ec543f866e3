/*
 * Reaching the best coupon takes getData, getOptimumCoupon, then getCoupon, which reuses
 * CourseCouponsModel.Coupon. The optimum also carries maxDiscount and hasCoupon.
 */
package co.classplus.app.data.model.videostore.overview;

/** The coupon that gives a student the largest discount on a course (graph-api optimumCoupon). */
public class CourseMaxDiscountCouponModel {
    private MaxDiscountData data;

    public MaxDiscountData getData() { return data; }

    public static class MaxDiscountData {
        private OptimumCoupon optimumCoupon;

        public OptimumCoupon getOptimumCoupon() { return optimumCoupon; }
    }

    public static class OptimumCoupon {
        private CourseCouponsModel.Coupon coupon;
        private double maxDiscount;
        /**
         * A primitive boolean, so it is false when never set. The coupon itself may be null, so
         * check it before reading.
         */
        private boolean hasCoupon;

        public CourseCouponsModel.Coupon getCoupon() { return coupon; }

        public double getMaxDiscount() { return maxDiscount; }

        public boolean getHasCoupon() { return hasCoupon; }
    }
}

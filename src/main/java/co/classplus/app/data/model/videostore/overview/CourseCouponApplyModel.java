/*
 * Holds a coupon answer in two shapes. One is a flat message, redemption id and integer discount,
 * each with a setter. The other is a data redemption, with its id and state, plus a list of graph
 * errors.
 */
package co.classplus.app.data.model.videostore.overview;

public class CourseCouponApplyModel {
    private String message;
    private String redemptionId;
    private int discount;

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getRedemptionId() { return redemptionId; }

    public void setRedemptionId(String redemptionId) { this.redemptionId = redemptionId; }

    public int getDiscount() { return discount; }

    public void setDiscount(int discount) { this.discount = discount; }

    // The course overview's coupon mutations: the redemption (its id) and graph-api's errors
    private Redemption data;
    /**
     * Reuses CourseCouponsModel.GraphError. There is no default list, so errors is null when the
     * answer carries none.
     */
    private java.util.ArrayList<CourseCouponsModel.GraphError> errors;

    public Redemption getData() { return data; }

    public java.util.ArrayList<CourseCouponsModel.GraphError> getErrors() { return errors; }

    /**
     * Read-only id and state strings of one redemption.
     */
    public static class Redemption {
        private String id;
        private String state;

        public String getId() { return id; }

        public String getState() { return state; }
    }
}

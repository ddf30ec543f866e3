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
}

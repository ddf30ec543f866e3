/*
 * Read-only holder for a coupon's identity, creator, on/off state, minimum cart value, total and
 * per-user redemption limits and redemption count. It exposes getters only, with no setters or
 * constructor arguments.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

/** A coupon as its details query maps it. */
public class CouponDetailsModel {
    private String code;
    private String name;
    private String createdBy;
    private boolean isActive;
    private float minimumCartValueAllowed;
    private int totalLimit;
    private int userLimit;
    private int redeemCount;

    public String getCode() { return code; }

    public String getName() { return name; }

    public String getCreatedBy() { return createdBy; }

    public boolean isActive() { return isActive; }

    public float getMinimumCartValueAllowed() { return minimumCartValueAllowed; }

    public int getTotalLimit() { return totalLimit; }

    public int getUserLimit() { return userLimit; }

    public int getRedeemCount() { return redeemCount; }
}

/*
 * Holds an error list and a coupon-details payload that are readable only through getters; no
 * field is set anywhere shown, so either may be null.
 */
package app.ui.tutor.coupon.listing;

import java.util.ArrayList;

import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponDetailsModel;
import co.classplus.app.ui.tutor.couponManagement.couponModels.ErrorModel;

/** The graph-api answer with a coupon's details. */
public class AnnouncementCardResponse {
    private ArrayList<ErrorModel> errors;
    private CouponDetailsModel data;

    public ArrayList<ErrorModel> getErrors() { return errors; }

    public CouponDetailsModel getData() { return data; }
}

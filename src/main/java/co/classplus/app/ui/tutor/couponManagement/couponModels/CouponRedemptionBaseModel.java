/*
 * Wraps a list of errors and a data part whose only content is a list of redemptions, each
 * readable only through its getter.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

import java.util.ArrayList;

/** A page of a coupon's settled redemptions (graph-api). */
public class CouponRedemptionBaseModel {
    private ArrayList<ErrorModel> errors;
    private Data data;

    public ArrayList<ErrorModel> getErrors() { return errors; }

    public Data getData() { return data; }

    public static class Data {
        private ArrayList<CouponRedemptionModel> redeems;

        public ArrayList<CouponRedemptionModel> getRedeems() { return redeems; }
    }
}

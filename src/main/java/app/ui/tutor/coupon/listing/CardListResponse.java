package app.ui.tutor.coupon.listing;

import java.util.ArrayList;

import co.classplus.app.ui.tutor.couponManagement.couponModels.ErrorModel;

/** The graph-api answer to a change of a coupon. */
public class CardListResponse {
    private ArrayList<ErrorModel> errors;

    public ArrayList<ErrorModel> getErrors() { return errors; }
}

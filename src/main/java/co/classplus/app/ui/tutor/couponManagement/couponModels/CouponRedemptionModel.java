package co.classplus.app.ui.tutor.couponManagement.couponModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import co.classplus.app.data.model.base.UserBaseModel;

/** One redemption of a coupon: who, the order's value and its discount, the courses and when (epoch millis). */
public class CouponRedemptionModel {
    private UserBaseModel user;
    @SerializedName("initialAmount")
    private double amount;
    private double discountAmount;
    private ArrayList<CourseAttributesModel> courses;
    private String redeemedAt;

    public UserBaseModel getUser() { return user; }

    public double getAmount() { return amount; }

    public double getDiscountAmount() { return discountAmount; }

    public ArrayList<CourseAttributesModel> getCourses() { return courses; }

    public String getRedeemedAt() { return redeemedAt; }
}

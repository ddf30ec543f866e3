/*
 * An empty class: it holds no fields and declares no methods.
 */
package co.classplus.app.ui.tutor.couponManagement.couponModels;

public class CouponStudentBaseModel {}

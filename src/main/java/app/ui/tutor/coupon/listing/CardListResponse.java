package app.ui.tutor.coupon.listing;

public class CardListResponse {}

package co.classplus.app.data.model.bundlerecommendation;

public class DataCart {
    private String cartId;
    private int totalAmount;

    public String getCartId() { return cartId; }

    public void setCartId(String cartId) { this.cartId = cartId; }

    public int getTotalAmount() { return totalAmount; }

    public void setTotalAmount(int totalAmount) { this.totalAmount = totalAmount; }
}

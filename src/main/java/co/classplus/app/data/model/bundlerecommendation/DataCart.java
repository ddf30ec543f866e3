package co.classplus.app.data.model.bundlerecommendation;

public class DataCart {
    private String cartId;
    private int totalAmount;

    public String getCartId() { return cartId; }

    public void setCartId(String cartId) { this.cartId = cartId; }

    public int getTotalAmount() { return totalAmount; }

    public void setTotalAmount(int totalAmount) { this.totalAmount = totalAmount; }

    // An order created from the cart: its id, the gateway's order id and how long the gateway waits
    private String orderId;
    private String gatewayOrderId;
    private Integer gatewayTimeout;

    public String getOrderId() { return orderId; }

    public String getGatewayOrderId() { return gatewayOrderId; }

    public Integer getGatewayTimeout() { return gatewayTimeout; }
}

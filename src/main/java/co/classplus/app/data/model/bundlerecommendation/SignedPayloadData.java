package co.classplus.app.data.model.bundlerecommendation;

/** The order's payload as the server signed it for the payment gateway. */
public class SignedPayloadData {
    private String orderId;
    private long amount;
    private String signedPayload;

    public String getOrderId() { return orderId; }

    public long getAmount() { return amount; }

    public String getSignedPayload() { return signedPayload; }
}

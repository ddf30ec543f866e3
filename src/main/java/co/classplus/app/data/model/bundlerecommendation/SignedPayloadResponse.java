/*
 * Wraps the signed order payload under data, with no setter.
 */
package co.classplus.app.data.model.bundlerecommendation;

public class SignedPayloadResponse {
    private SignedPayloadData data;

    public SignedPayloadData getData() { return data; }
}

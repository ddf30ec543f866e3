/*
 * Wraps GatewaysPayloadData under data, which can be read or replaced.
 */
package co.classplus.app.data.model.bundlerecommendation;

public class GatewaysPayloadResponse {
    private GatewaysPayloadData data;

    public GatewaysPayloadData getData() { return data; }

    public void setData(GatewaysPayloadData data) { this.data = data; }
}

/*
 * Holds the gateway names as plain strings. Gson or setGateways fills the list, and it is null
 * otherwise.
 */
package co.classplus.app.data.model.bundlerecommendation;

import java.util.ArrayList;

public class GatewaysPayloadData {
    private ArrayList<String> gateways;

    public ArrayList<String> getGateways() { return gateways; }

    public void setGateways(ArrayList<String> gateways) { this.gateways = gateways; }
}

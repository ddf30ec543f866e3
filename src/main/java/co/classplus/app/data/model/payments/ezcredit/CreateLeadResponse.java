/*
 * Reads a lead's link from the answer's data object. getData returns null when the server leaves
 * out data, and getLead_link returns null when it leaves out lead_link.
 */
package co.classplus.app.data.model.payments.ezcredit;

import com.google.gson.annotations.SerializedName;

public class CreateLeadResponse {
    @SerializedName("data")
    private LeadData data;

    public LeadData getData() { return data; }

    public static class LeadData {
        @SerializedName("lead_link")
        private String lead_link;

        public String getLead_link() { return lead_link; }
    }
}

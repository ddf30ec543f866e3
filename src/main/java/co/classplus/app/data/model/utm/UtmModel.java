/*
 * Mutable holder for three strings (source, medium and campaign), each with its own getter and
 * setter. All three start null.
 */
package co.classplus.app.data.model.utm;

public class UtmModel {
    private String source;
    private String medium;
    private String campaign;

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getMedium() { return medium; }

    public void setMedium(String medium) { this.medium = medium; }

    public String getCampaign() { return campaign; }

    public void setCampaign(String campaign) { this.campaign = campaign; }
}

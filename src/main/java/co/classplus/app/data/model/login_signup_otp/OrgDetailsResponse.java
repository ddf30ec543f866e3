/*
 * Wraps organisation details two levels deep: first getOrgDetailsData, then
 * getOrganizationDetails. Each is null until set, and the inner level has no setter.
 */
package co.classplus.app.data.model.login_signup_otp;

public class OrgDetailsResponse {
    private OrgDetailsData orgDetailsData;

    public OrgDetailsData getOrgDetailsData() { return orgDetailsData; }

    public void setOrgDetailsData(OrgDetailsData orgDetailsData) { this.orgDetailsData = orgDetailsData; }

    public static class OrgDetailsData {
        private OrganizationDetails organizationDetails;
    
        public OrganizationDetails getOrganizationDetails() { return organizationDetails; }
    }
}

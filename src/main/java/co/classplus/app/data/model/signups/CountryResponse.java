package co.classplus.app.data.model.signups;

/** A country that a user can sign up from: its ISO code and name. */
public class CountryResponse {
    private String countryISO;
    private String countryname;
    private String countryFlag;
    private boolean isHeader;

    public String getCountryISO() { return countryISO; }

    public String getCountryname() { return countryname; }

    public String getCountryFlag() { return countryFlag; }

    public boolean isHeader() { return isHeader; }
}

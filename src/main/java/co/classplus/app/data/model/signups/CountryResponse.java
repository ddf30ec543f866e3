package co.classplus.app.data.model.signups;

/** A country that a user can sign up from: its ISO code and name. */
public class CountryResponse {
    private String countryISO;
    private String countryname;

    public String getCountryISO() { return countryISO; }

    public String getCountryname() { return countryname; }
}

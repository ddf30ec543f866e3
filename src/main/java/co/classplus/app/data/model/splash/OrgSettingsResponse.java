/*
 * Gson reads the settings under data into OrgSettings. The flags are ints, not booleans, even
 * though their getters are named isX, so callers compare them with a value rather than use them
 * directly as conditions. Only countryCode and countryISO have setters, so code can change the
 * country after loading while every other setting stays as the server sent it.
 */
package co.classplus.app.data.model.splash;

import java.util.ArrayList;

import co.classplus.app.data.model.signups.CountryResponse;

/** The organisation's login settings ({"data": settings}): what the login and registration forms ask and show. */
public class OrgSettingsResponse {
    private OrgSettings data;

    public OrgSettings getData() { return data; }

    public static class OrgSettings {
        /**
         * Like the other int flags, this becomes 0 when the key is absent from the JSON.
         */
        private int isEmailRequired;
        private int isParentLoginAvailable;
        private int isRetryViaCallEnabled;
        private int isMobileVerificationRequired;
        private int isSecondaryVisible;
        private int saveUserInfoType;
        private String countryCode;
        private String countryISO;
        /**
         * Kept as the server's string; nothing here parses it.
         */
        private String dateTimeStamp;
        /**
         * Also a raw string from the server, not parsed in this class.
         */
        private String timeFormat;
        /**
         * The same CountryResponse type that UserLoginDetails.parseCountryList returns. It is null
         * when the key is absent.
         */
        private ArrayList<CountryResponse> countryList;

        public int isEmailRequired() { return isEmailRequired; }

        public int isParentLoginAvailable() { return isParentLoginAvailable; }

        public int isRetryViaCallEnabled() { return isRetryViaCallEnabled; }

        public int isMobileVerificationRequired() { return isMobileVerificationRequired; }

        public int isSecondaryVisible() { return isSecondaryVisible; }

        public int getSaveUserInfoType() { return saveUserInfoType; }

        public String getCountryCode() { return countryCode; }

        public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

        public String getCountryISO() { return countryISO; }

        public void setCountryISO(String countryISO) { this.countryISO = countryISO; }

        public ArrayList<CountryResponse> getCountryList() { return countryList; }

        public String getDateTimeStamp() { return dateTimeStamp; }

        public String getTimeFormat() { return timeFormat; }
    }
}

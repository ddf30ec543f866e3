/*
 * Wraps SurveyMonkeyData under data, which holds an int type, a deeplink and two hash strings.
 * There is no @SerializedName here, so the JSON keys must match the field names.
 */
package co.classplus.app.data.model.common.SurveyMonkey;

public class SurveyMonkeyHash {
    private SurveyMonkeyData data;

    public SurveyMonkeyData getData() { return data; }

    public void setData(SurveyMonkeyData data) { this.data = data; }

    public static class SurveyMonkeyData {
        /**
         * The inner fields have getters only, so they get values through deserialization.
         */
        private int type;
        private String deeplinkHash;
        private co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink;
        private String surveyHash;
    
        public int getType() { return type; }
    
        public String getDeeplinkHash() { return deeplinkHash; }
    
        public co.classplus.app.data.model.common.deeplink.DeeplinkModel getDeeplink() { return deeplink; }
    
        public String getSurveyHash() { return surveyHash; }
    }
}

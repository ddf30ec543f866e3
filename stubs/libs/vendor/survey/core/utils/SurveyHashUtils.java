// Stand-in for the SurveyMonkey SDK's survey address builder (the SDK is not served): the survey's hash with
// the user's data as its custom variables.
package vendor.survey.core.utils;

import android.net.Uri;

import org.json.JSONObject;

import java.util.Iterator;

public class SurveyHashUtils {
    public static String buildSurveyUrl(String hash, JSONObject customVariables) {
        Uri.Builder builder = Uri.parse("https://www.surveymonkey.com/r/").buildUpon().appendPath(hash);
        for (Iterator<String> keys = customVariables.keys(); keys.hasNext(); ) {
            String key = keys.next();
            builder.appendQueryParameter(key, customVariables.optString(key));
        }
        return builder.build().toString();
    }
}

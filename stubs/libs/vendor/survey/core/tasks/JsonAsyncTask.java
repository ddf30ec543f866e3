// Stand-in for the SurveyMonkey SDK's survey-page task (the SDK is not served): it fetches nothing and reports
// no survey page (null), which the app takes as a survey not taken.
package vendor.survey.core.tasks;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public abstract class JsonAsyncTask {
    public void execute(String... urls) {
        new Handler(Looper.getMainLooper()).post(() -> onPostExecute(null));
    }

    protected void onPostExecute(JSONObject response) {
    }
}

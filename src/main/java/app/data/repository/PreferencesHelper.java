package app.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/** The user's session and settings, kept in the app's shared preferences. */
public class PreferencesHelper {
    private static final String PREF_NAME = "classplus_prefs";
    private static final String KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN";
    private static final String KEY_USER_ID = "PREF_KEY_USER_ID";
    private static final String KEY_USER_TYPE = "PREF_KEY_USER_TYPE";
    private static final String KEY_PERMISSION_MAP = "PREF_KEY_PERMISSION_MAP";

    protected final SharedPreferences prefs;

    public PreferencesHelper(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getAccessToken() {
        return prefs.getString(KEY_ACCESS_TOKEN, null);
    }

    public void setAccessToken(String accessToken) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, accessToken).apply();
    }

    public int getUserId() {
        return prefs.getInt(KEY_USER_ID, -1);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public int getCurrentUserId() {
        return getUserId();
    }

    public int getUserType() {
        return prefs.getInt(KEY_USER_TYPE, -1);
    }

    public void setUserType(int userType) {
        prefs.edit().putInt(KEY_USER_TYPE, userType).apply();
    }

    public HashMap<String, Boolean> getPermissionMap() {
        return new Gson().fromJson(prefs.getString(KEY_PERMISSION_MAP, null), new TypeToken<HashMap<String, Boolean>>() {}.getType());
    }

    public void setPermissionMap(Map<String, Boolean> permissionMap) {
        prefs.edit().putString(KEY_PERMISSION_MAP, new Gson().toJson(permissionMap)).apply();
    }
}

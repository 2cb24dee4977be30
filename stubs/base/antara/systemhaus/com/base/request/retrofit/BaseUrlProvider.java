/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.request.retrofit;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The server address saved by PreferencesActivity; by default the stand-in server on this machine.
 */
public class BaseUrlProvider {

    public static final String DEFAULT_URL = "http://localhost:8089/";
    public static final String PREFERENCE_KEY = "baseUrl";

    public static String get(Context context) {
        String url = PreferenceManager.getDefaultSharedPreferences(context).getString(PREFERENCE_KEY, DEFAULT_URL);
        // Retrofit takes a base address only when it ends with a slash.
        return url.endsWith("/") ? url : url + "/";
    }
}

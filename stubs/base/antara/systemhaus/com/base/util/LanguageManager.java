/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.util;

import java.util.Locale;

import antara.systemhaus.com.base.LoginActivity;

/**
 * Applies the locale that the app captured into LoginActivity.locale.
 */
public class LanguageManager {

    public LanguageManager() {
        if (LoginActivity.locale != null) {
            Locale.setDefault(LoginActivity.locale);
        }
    }
}

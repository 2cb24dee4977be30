/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A barcode scanner types the code and then a line break. The break is removed and the action
 * runs once, with the code alone in the field.
 */
public class TextWatcherInstallerManager {

    private static final TextWatcherInstallerManager INSTANCE = new TextWatcherInstallerManager();

    public static TextWatcherInstallerManager getInstance(Context context) {
        return INSTANCE;
    }

    public void install(EditText field, final Runnable onRead) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == '\n' || s.charAt(i) == '\r') {
                        s.delete(i, s.length());
                        onRead.run();
                        return;
                    }
                }
            }
        });
    }
}

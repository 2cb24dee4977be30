/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.component;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import antara.systemhaus.com.base.exceptions.Localized;

/**
 * Base of the app's screens: sets the content view from getLayout(), then calls initialize().
 * Progress and messages may be shown from any thread.
 */
public abstract class ActionBarActivity extends AppCompatActivity {

    protected Context context;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayout());
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        ((FrameLayout) findViewById(android.R.id.content)).addView(progressBar, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        initialize();
    }

    protected abstract void initialize();

    public abstract int getLayout();

    public void setShowProgress(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void processNotification(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ActionBarActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * A Localized exception shows its string resource, any other its own message.
     */
    public void processException(Exception e) {
        processNotification(e instanceof Localized ? getString(((Localized) e).getIdMessage()) : e.getMessage());
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }
}

/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.request.retrofit;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import antara.systemhaus.com.base.component.ActionBarActivity;

/**
 * An error is shown through the activity and passed to onError; a result goes to onValueChanged.
 */
public abstract class RequestResultObserver<T> implements Observer<RequestResult<T>> {

    private final ActionBarActivity activity;

    public RequestResultObserver(ActionBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable RequestResult<T> requestResult) {
        if (requestResult == null) {
            return;
        }
        if (requestResult.isError()) {
            activity.processNotification(requestResult.getErrorMessage());
            onError(requestResult.getErrorMessage());
        } else {
            onValueChanged(requestResult.getResult());
        }
    }

    protected abstract void onValueChanged(@Nullable T value);

    protected abstract void onError(String error);
}

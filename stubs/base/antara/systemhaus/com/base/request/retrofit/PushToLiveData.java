/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.request.retrofit;

import android.arch.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts the server's RequestResult into the LiveData; an HTTP error or a failure is posted as an
 * error result. An AndThen step runs on the result before it is posted.
 */
public class PushToLiveData<T> implements Callback<RequestResult<T>> {

    public interface AndThen<T> {
        void doThis(T result);
    }

    private final MutableLiveData<RequestResult<T>> data;
    private AndThen<T> andThen;

    public PushToLiveData(MutableLiveData<RequestResult<T>> data) {
        this.data = data;
    }

    public PushToLiveData<T> andThen(AndThen<T> andThen) {
        this.andThen = andThen;
        return this;
    }

    @Override
    public void onResponse(Call<RequestResult<T>> call, Response<RequestResult<T>> response) {
        RequestResult<T> result = response.body();
        if (!response.isSuccessful() || result == null) {
            result = RequestResult.errorResult("HTTP " + response.code() + " " + response.message());
        } else if (!result.isError() && result.getResult() != null && andThen != null) {
            try {
                andThen.doThis(result.getResult());
            } catch (RuntimeException e) {
                result = RequestResult.errorResult(e.getMessage());
            }
        }
        data.postValue(result);
    }

    @Override
    public void onFailure(Call<RequestResult<T>> call, Throwable t) {
        data.postValue(RequestResult.<T>errorResult(t.getMessage()));
    }
}

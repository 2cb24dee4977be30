/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.request.retrofit;

/**
 * What the server answers: a result, or an error flag with its message.
 */
public class RequestResult<T> {

    private T result;
    private boolean error;
    private String errorMessage;

    public RequestResult() {
    }

    public static <T> RequestResult<T> errorResult(String errorMessage) {
        RequestResult<T> requestResult = new RequestResult<>();
        requestResult.error = true;
        requestResult.errorMessage = errorMessage;
        return requestResult;
    }

    public T getResult() {
        return result;
    }

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.exceptions;

public class AndroidRuntimeException extends RuntimeException implements Localized {

    private final int idMessage;

    public AndroidRuntimeException(int idMessage) {
        this.idMessage = idMessage;
    }

    @Override
    public int getIdMessage() {
        return idMessage;
    }
}

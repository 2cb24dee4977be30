/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.util;

public class RuntimeExceptionWrapper {

    /**
     * A runtime exception is passed on as it is; a checked one is wrapped with its own message.
     */
    public static RuntimeException of(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e.getMessage(), e);
    }
}

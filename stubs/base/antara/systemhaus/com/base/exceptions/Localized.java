/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.exceptions;

/**
 * An exception whose message is a string resource of the app.
 */
public interface Localized {
    int getIdMessage();
}

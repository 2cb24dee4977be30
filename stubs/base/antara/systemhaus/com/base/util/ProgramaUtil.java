/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.util;

/**
 * Code and title of the running program.
 */
public class ProgramaUtil {
    public static String CDPROGRAMA;
    public static String TITLE;
}

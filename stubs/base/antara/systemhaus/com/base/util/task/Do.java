/*
 * Stand-in for the company's base library (antara.systemhaus.com.base), which can't be had
 * here: only the members that the app calls, written from its callers.
 */
package antara.systemhaus.com.base.util.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import antara.systemhaus.com.base.util.RuntimeExceptionWrapper;

/**
 * Runs work off the main thread. Each task may get a thread of its own, so andWait called from
 * another task does not wait on itself.
 */
public class Do {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Do");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void later(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Waits for the runnable and rethrows what it threw to the caller.
     */
    public static void andWait(Runnable runnable) {
        try {
            EXECUTOR.submit(runnable).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw RuntimeExceptionWrapper.of(e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw RuntimeExceptionWrapper.of((Exception) e.getCause());
        }
    }
}

/*
 * Runnable whose run does nothing, for places that require a task.
 */
package app.activity.listeners;

public final class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}

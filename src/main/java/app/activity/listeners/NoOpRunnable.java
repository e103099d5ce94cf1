/*
 * Do-nothing Runnable; calling run has no side effects at all.
 */
package app.activity.listeners;

public final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}

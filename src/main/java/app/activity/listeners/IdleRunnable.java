/*
 * Runnable with an empty body; running it has no effect.
 */
package app.activity.listeners;

public final class IdleRunnable implements Runnable {
    @Override
    public void run() {
    }
}

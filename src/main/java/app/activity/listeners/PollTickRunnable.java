package app.activity.listeners;

/**
 * Runs on each OAID polling tick of the splash screen; nothing is done on the UI thread.
 */
public final class PollTickRunnable implements Runnable {
    @Override
    public void run() {
    }
}

package app.activity.listeners;

/**
 * Posted when the OAID wait reached its limit; nothing is done on the UI thread.
 */
public final class OaidTimeoutRunnable implements Runnable {
    @Override
    public void run() {
    }
}

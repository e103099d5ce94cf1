package app.activity.listeners;

/**
 * Posted when app initialization finished within the OAID wait; nothing is done on the UI thread.
 */
public final class OaidSuccessRunnable implements Runnable {
    @Override
    public void run() {
    }
}

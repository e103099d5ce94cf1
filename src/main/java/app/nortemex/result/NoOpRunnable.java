/*
 * A Runnable whose run method does nothing.
 */
package app.nortemex.result;

public final class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}

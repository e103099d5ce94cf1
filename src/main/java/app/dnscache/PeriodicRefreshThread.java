/*
 * Background loop that sleeps intervalSeconds and then calls the cache's refreshExpired, until the
 * thread is interrupted by DnsCache.close.
 */
package app.dnscache;

public final class PeriodicRefreshThread extends Thread {
    public final DnsCache cache;
    public final int intervalSeconds;

    public PeriodicRefreshThread(DnsCache cache, int intervalSeconds) {
        super();

        this.cache = cache;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public final void run() {
        while (!Thread.interrupted()) {
            try {
                Thread.sleep((long)(intervalSeconds * 1000));
                cache.refreshExpired();
            } catch (InterruptedException e) {
                break;
            }
        }
    }
}

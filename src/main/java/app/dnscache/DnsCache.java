/*
 * Caches DNS lookups per host name in a map guarded by a read-write lock, and keeps them fresh
 * from a background thread. resolve first checks the map under the read lock. On a miss or an
 * invalid record it drops the read lock, takes the write lock, checks again, then resolves
 * synchronously and stores a new entry. The constructor starts a PeriodicRefreshThread that calls
 * refreshExpired every 30 seconds; refreshExpired copies the entries under the read lock and
 * re-resolves them outside it, and close interrupts that thread. A failed re-resolve marks the
 * existing record negative, so any addresses it already holds stay usable past their TTL.
 */
package app.dnscache;

import views.ViewFinder;

import java.io.Closeable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class DnsCache implements DnsResolver, Closeable {
    public final HashMap cacheMap;
    public final int ttlMinutes;
    public final ReentrantReadWriteLock lock;
    public final PeriodicRefreshThread refreshThread;

    /**
     * Returns null for a null or empty host, and null when a fresh lookup yields nothing;
     * otherwise it returns the cached or newly resolved address list.
     */
    public final List<InetAddress> resolve(String host) {
        List<InetAddress> addresses = null;
        if (android.text.TextUtils.isEmpty(host)) {
            return null;
        }
        this.lock.readLock().lock();

        CacheEntry entry;
        DnsRecord record;
        try {
            entry = (CacheEntry) this.cacheMap.get(host);
            if (entry != null) {
                record = entry.record;
                if (record.isValid()) {
                    addresses = record.addresses;
                }
            }
        } catch (Throwable e) {
            this.lock.readLock().unlock();
            throw e;
        }

        // The read lock must be released before taking the write lock, because
        // ReentrantReadWriteLock cannot upgrade and would deadlock a thread that holds both.
        if (addresses == null) {
            this.lock.readLock().unlock();
            this.lock.writeLock().lock();

            try {
                // Checks again, since another thread may have stored a valid entry between the
                // unlock and the lock.
                entry = (CacheEntry) this.cacheMap.get(host);
                if (entry != null) {
                    record = entry.record;
                    if (record.isValid()) {
                        addresses = record.addresses;
                    }
                }

                if (addresses != null) {
                    return addresses;
                }

                // Converts the TTL to nanoseconds as a double: ttlMinutes 5 gives 5 * 60 * 1e9 =
                // 3.0e11.
                CacheEntry cacheEntry = new CacheEntry(host, this.ttlMinutes * 60 * 1E09);
                // The lookup runs while the write lock is held, so every other resolve call waits
                // until it finishes.
                cacheEntry.refresh();
                this.cacheMap.put(host, cacheEntry);

                DnsRecord newRecord = cacheEntry.record;
                // If the lookup failed, the new entry's record has null addresses and is invalid,
                // so the caller gets null; the entry is still stored and is replaced on the next
                // call.
                addresses = newRecord.isValid() ? newRecord.addresses : null;
            } finally {
                this.lock.writeLock().unlock();
            }
            return addresses;
        } else {
            this.lock.readLock().unlock();
            return addresses;
        }
    }

    @Override
    public final void close() {
        this.refreshThread.interrupt();
    }

    public final void refreshExpired() {
        this.lock.readLock().lock();
        ArrayList<CacheEntry> entries = new ArrayList<>(cacheMap.size());

        try {
            // Copy the entries so resolving happens outside the lock
            for (Object value : cacheMap.values()) {
                entries.add((CacheEntry) value);
            }
        } finally {
            this.lock.readLock().unlock();
        }

        for (Object item : entries) {
            CacheEntry cacheEntry = (CacheEntry) item;
            // Re-resolve entries whose record is more than a second old
            if (System.nanoTime() - cacheEntry.record.timestampNanos > 1e9) {
                // Runs without the lock; readers see the replacement record through the volatile
                // field.
                cacheEntry.refresh();
            }
        }
    }

    public DnsCache(int ttlMinutes) {
        this.ttlMinutes = ttlMinutes;
        this.cacheMap = new HashMap(16);
        this.lock = new ReentrantReadWriteLock();
        // Starts the refresh thread with a 30-second interval as soon as the cache exists.
        this.refreshThread = new PeriodicRefreshThread(this, 30);
        this.refreshThread.start();
    }

    public static final class DnsRecord {
        public List<InetAddress> addresses;
        public long timestampNanos;
        public double ttlNanos;
        // Set when a later lookup failed; the known addresses then stay usable past their TTL
        public boolean negative;

        /**
         * Valid when there is at least one address and the record is either negative or younger
         * than its TTL; with a 300 s TTL, a 200 s old record passes and a 400 s old one fails
         * unless negative.
         */
        public final boolean isValid() {
            List<InetAddress> current = this.addresses;
            return current != null && current.size() > 0
                    && (negative || System.nanoTime() - timestampNanos < ttlNanos);
        }

        public DnsRecord(ArrayList<InetAddress> addresses, long timestampNanos, double ttlNanos) {
            this.addresses = addresses;
            this.timestampNanos = timestampNanos;
            this.ttlNanos = ttlNanos;
        }

        public DnsRecord() {  }

    }

    public static final class CacheEntry {
        public volatile DnsRecord record;
        public final String host;
        public final double ttlNanos;

        /**
         * On a non-empty result the record is swapped for a new one stamped now; on an empty
         * result or any exception the current record is only flagged negative, which keeps its old
         * addresses but cannot make an empty record valid.
         */
        public final void refresh() {
            try {
                ArrayList<InetAddress> addresses = new ArrayList<>(Arrays.asList(InetAddress.getAllByName(host)));
                if (!addresses.isEmpty()) {
                    record = new DnsRecord(addresses, System.nanoTime(), ttlNanos);
                } else {
                    record.negative = true;
                }
            } catch (Exception e) {
                record.negative = true;
            }
        }

        public CacheEntry(String host, double ttlNanos) {
            this.host = host;
            this.ttlNanos = ttlNanos;
            // Gives refresh a record to flag when the first lookup fails.
            this.record = new DnsRecord();  // Initialize record to a new DnsRecord
        }

    }
}

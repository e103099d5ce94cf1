package datasource;

import com.fentedex.baselib.utils.FunnelEventCallback;

import okhttp3.Call;

/**
 * Holds one prepared funnel-event request; its entries point back at it so that a queued task can
 * send it later.
 */
public final class DataSourceHolder {

    public static final class Entry {
        public DataSourceHolder holder;
    }

    public Call call;

    /**
     * Sends the held request; the callback gets its outcome.
     */
    public final void dispatch(FunnelEventCallback callback) {
        this.call.enqueue(callback);
    }
}

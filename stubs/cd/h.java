package cd;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Volcengine TOS SDK's client configuration (not served): a is the HTTP client
 * built from the transport settings; d turns CRC checks on. close() releases the client.
 */
public final class h implements Closeable {
    public final OkHttpClient a;
    public boolean d;

    public h(kd.a_2 transport) {
        this.a = new OkHttpClient.Builder()
                .connectTimeout(transport.c, TimeUnit.MILLISECONDS)
                .readTimeout(transport.d, TimeUnit.MILLISECONDS)
                .writeTimeout(transport.e, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(transport.l > 0)
                .build();
    }

    @Override
    public void close() throws IOException {
        this.a.dispatcher().executorService().shutdown();
        this.a.connectionPool().evictAll();
    }
}

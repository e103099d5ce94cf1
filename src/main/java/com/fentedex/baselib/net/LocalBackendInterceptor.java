package com.fentedex.baselib.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后端替身开关：系统属性 "backend.url"（例如 http://127.0.0.1:8080）有值时，发往 *.example
 * 主机的请求改发到该地址，路径和参数不变；没有值时请求原样发出。
 * 由 DataService 构建的每个 OkHttpClient 都带有此拦截器。
 */
public final class LocalBackendInterceptor implements Interceptor {

    public static final String PROPERTY = "backend.url";

    /**
     * The same switch for an address that is loaded outside OkHttp (a WebView page): a *.example
     * address goes to the stand-in while "backend.url" is set; anything else stays as it is.
     */
    public static String redirect(String url) {
        String base = System.getProperty(PROPERTY);
        HttpUrl parsed = HttpUrl.parse(url);
        if (base == null || base.isEmpty() || parsed == null || !parsed.host().endsWith(".example")) {
            return url;
        }
        HttpUrl target = HttpUrl.get(base);
        return parsed.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(PROPERTY);
        HttpUrl url = request.url();
        if (base == null || base.isEmpty() || !url.host().endsWith(".example")) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(base);
        HttpUrl redirected = url.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(redirected).build());
    }
}

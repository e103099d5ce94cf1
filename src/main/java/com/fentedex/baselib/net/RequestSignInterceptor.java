/*
 * Passes each request through DataService.Companion.addUserAgent and proceeds down the OkHttp
 * chain with the result, returning its response.
 */
package com.fentedex.baselib.net;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RequestSignInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        return chain.proceed(DataService.Companion.addUserAgent(chain.request()));
    }
}

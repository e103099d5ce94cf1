/*
 * Plain holder with an OkHttpClient field and a static instance field.
 */
package com.fentedex.baselib.mgr;

import okhttp3.OkHttpClient;

/**
 * 单例OKHttpClient管理
 */
public final class OkHttpHolder {
    public OkHttpClient client;
    public static OkHttpHolder instance;

}

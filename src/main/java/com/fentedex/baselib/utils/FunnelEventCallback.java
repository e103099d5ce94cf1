/*
 * OkHttp callback for reportFunnelEvent that only logs: the failure message, or on success the
 * event id and response body. response.body().string() reads the whole body into memory and closes
 * it.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.AppLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FunnelEventCallback implements Callback {
	public int eventId;

	public FunnelEventCallback(int eventId) {
		this.eventId = eventId;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		AppLog.log("funnelEvent 事件上报失败 -> " + e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		AppLog.log("tracker funnelEvent 事件上报成功 = " + eventId + "    " + response.body().string());
	}

	/**
	 * The no-arg constructor leaves eventId at 0, and a success log then shows 0.
	 */
	public FunnelEventCallback() {
	}
}

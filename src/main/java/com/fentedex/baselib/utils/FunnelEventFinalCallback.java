/*
 * OkHttp callback for reportChainedFunnelEvent that only logs: a failure's message, or on success
 * the event id and the full response body, which string() reads and closes. eventId is fixed at
 * construction.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.AppLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FunnelEventFinalCallback implements Callback {
	public final int eventId;

	public FunnelEventFinalCallback(int eventId) {
		this.eventId = eventId;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		AppLog.log("funnelEvent 事件上报失败 -> " + e.getMessage());
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		AppLog.log("tracker funnelEvent 事件上报成功 = " + eventId + "    " + response.body().string());
	}
}

/*
 * Handles the reply to deleteDanceTask. It wraps the body and the caller's refresh flag into JSON
 * for the owner's singHistoryRefresh and clears loading on both success and failure. Work is
 * posted through the owner's main handler.
 */
package talrevia;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import json.JsonParser;

public final class SingHistoryCallback implements Callback {
    public final DanceHistoryViewModel owner;
    public final int refreshFlag;

    public SingHistoryCallback(DanceHistoryViewModel owner, int refreshFlag) {
        this.owner = owner;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                // Failure only clears loading. No value reaches singHistoryRefresh, so observers
                // cannot tell that the delete failed.
                owner.loading.postValue(false);

            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        Map<String, Object> params = new HashMap<>();
        params.put("param", responseBody);
        // The flag stays numeric, so refreshFlag 1 gives {"param": body, "is_refresh": 1}.
        params.put("is_refresh", refreshFlag);

        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                owner.loading.postValue(false);

                owner.singHistoryRefresh.postValue(JsonParser.toJson(params));
            }
        });
    }
}

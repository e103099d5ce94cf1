/*
 * Handles the reply to loadDanceHistory. It combines the body and the refresh flag into one JSON
 * string, publishes it on the owner's danceHistoryRefresh and clears loading in both outcomes.
 * Each result is first handed to the owner's main handler.
 */
package talrevia;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import json.JsonParser;

public final class HistoryRefreshCallback implements Callback {
    public final DanceHistoryViewModel owner;
    public final int refreshFlag;

    public HistoryRefreshCallback(DanceHistoryViewModel owner, int refreshFlag) {
        this.owner = owner;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failure only clears loading. danceHistoryRefresh gets no new value, so observers keep
        // the previous one.
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                owner.loading.postValue(false);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        Map<String, Object> params = new HashMap<>();
        params.put("responseParam", responseBody);
        // The flag goes in as text under camel-case keys, so 1 becomes "isRefresh": "1".
        // SingHistoryCallback instead uses snake-case keys with a numeric flag.
        params.put("isRefresh", String.valueOf(refreshFlag));

        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                owner.loading.postValue(false);
                owner.danceHistoryRefresh.postValue(JsonParser.toJson(params));
            }
        });
    }
}

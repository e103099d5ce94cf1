/*
 * Wraps a response body with a fixed refresh flag into one JSON string and publishes it on the
 * owner's recordListResult, clearing loading on both paths. It differs from the other wrapping
 * callbacks in that no flag is taken from the caller.
 */
package talrevia;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import json.JsonParser;

public final class RecordListCallback implements Callback {
    public final DanceHistoryViewModel owner;
    /**
     * The flag is always 0, so every result carries "is_refresh": 0.
     */
    public final int refreshFlag = 0;

    public RecordListCallback(DanceHistoryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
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
        params.put("param", responseBody);
        // With body B the posted value is {"param": B, "is_refresh": 0}.
        params.put("is_refresh", refreshFlag);

        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                // postValue here queues one more main-thread dispatch instead of delivering
                // immediately.
                owner.loading.postValue(false);

                owner.recordListResult.postValue(JsonParser.toJson(params));
            }
        });
    }
}

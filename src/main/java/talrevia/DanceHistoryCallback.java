/*
 * Receives the reply to the sing history request started by DanceHistoryViewModel.loadSingHistory
 * and reports it through the owner's loading and singHistoryResult LiveData. It uses postValue
 * directly because OkHttp runs these methods on a worker thread.
 */
package talrevia;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import json.JsonParser;

public final class DanceHistoryCallback implements Callback {
    public final DanceHistoryViewModel owner;
    public final int refreshFlag;

    public DanceHistoryCallback(DanceHistoryViewModel owner, int refreshFlag) {
        this.owner = owner;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.loading.postValue(false);
        // Failure publishes an empty string, so singHistoryResult observers must treat "" as the
        // error case.
        owner.singHistoryResult.postValue("");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        Map<String, Object> params = new HashMap<>();
        // The body is wrapped with the caller's flag as a number; a flag of 1 gives {"param":
        // body, "is_refresh": 1}.
        params.put("param", responseBody);
        params.put("is_refresh", refreshFlag);

        owner.loading.postValue(false);
        owner.singHistoryResult.postValue(JsonParser.toJson(params));
    }
}

/*
 * Pairs a response body with the task id it was requested for and publishes the pair as JSON on
 * the owner's singTaskDetailResult. Loading is cleared on both outcomes via the owner's main
 * handler.
 */
package talrevia;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import json.JsonParser;

public final class SingTaskDetailCallback implements Callback {
    public final DanceHistoryViewModel owner;
    public final String taskId;

    public SingTaskDetailCallback(DanceHistoryViewModel owner, String taskId) {
        this.owner = owner;
        // The task id is kept so the reply can be matched to its task when several requests
        // overlap.
        this.taskId = taskId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                // Failure only clears loading. singTaskDetailResult gets nothing and keeps its
                // earlier value.
                owner.loading.postValue(false);

            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        Map<String, Object> params = new HashMap<>();
        // With id "7" and body B the result is {"taskId": "7", "param": B}. A null id goes into
        // the HashMap as a null value.
        params.put("taskId", taskId);
        params.put("param", responseBody);

        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                owner.loading.postValue(false);

                owner.singTaskDetailResult.postValue(JsonParser.toJson(params));
            }
        });
    }
}

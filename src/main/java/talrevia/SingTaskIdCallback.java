/*
 * Tags a response body with the task id it belongs to and posts the pair as JSON on the owner's
 * singTaskResult, clearing loading on both outcomes. It works like SingTaskDetailCallback but
 * writes to a different LiveData.
 */
package talrevia;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import json.JsonParser;

public final class SingTaskIdCallback implements Callback {
    public final DanceHistoryViewModel owner;
    public final String taskId;

    public SingTaskIdCallback(DanceHistoryViewModel owner, String taskId) {
        this.owner = owner;
        // The id travels with the callback because the response itself does not return it to this
        // code.
        this.taskId = taskId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                // On failure only loading is cleared, and singTaskResult is left as it was.
                owner.loading.postValue(false);

            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseBody = response.body().string();
        Map<String, Object> params = new HashMap<>();
        // The id key is written first, but HashMap ordering decides the key order in the JSON
        // string.
        params.put("taskId", taskId);
        params.put("param", responseBody);

        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                owner.loading.postValue(false);

                owner.singTaskResult.postValue(JsonParser.toJson(params));
            }
        });
    }
}

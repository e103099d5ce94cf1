/*
 * Publishes the raw response body on the owner's singHistory as plain text and clears loading
 * whether the call succeeds or fails. Both paths post to the main handler because setValue must
 * run on the main thread.
 */
package talrevia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ListStringCallback implements Callback {
    public final DanceHistoryViewModel owner;

    public ListStringCallback(DanceHistoryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {


                // On failure singHistory is not touched, so observers keep the last list.
                owner.loading.setValue(false);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The whole body is read before the hop, since a response body can be read only once.
        String listString = response.body().string();
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                owner.loading.setValue(false);

                owner.singHistory.setValue(listString);
            }
        });
    }
}

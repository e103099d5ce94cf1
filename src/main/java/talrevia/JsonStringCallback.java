/*
 * Publishes a raw response body on the owner's danceHistory LiveData without wrapping it, and
 * clears loading on both success and failure. Both paths go through the main handler because they
 * use setValue.
 */
package talrevia;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class JsonStringCallback implements Callback {
    public final DanceHistoryViewModel owner;

    public JsonStringCallback(DanceHistoryViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {


                // Failure leaves danceHistory unchanged.
                owner.loading.setValue(false);
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read on the network thread, and only the finished string crosses to the main
        // thread.
        String jsonString = response.body().string();
        owner.mainHandler.post(new Runnable() {
            @Override
            public final void run() {

                owner.loading.setValue(false);

                owner.danceHistory.setValue(jsonString);
            }
        });
    }
}

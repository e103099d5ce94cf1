package common;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.fentedex.baselib.mgr.AppLog;

import java.io.IOException;

import app.picture.list.UserReporter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Splash screen helpers: setup is the startup step that runs once the user has agreed to the
 * protocol, and an instance is the callback of the risk-word request.
 */
public final class ViewFinder implements Callback {

    /**
     * Runs on every start after the protocol is agreed, and right after agreeing. It sends the
     * activation report of the channels that report outside the main page; UserReporter sends it
     * once per install. activity is the splash screen that runs the step.
     */
    public static void setup(Context context, Activity activity) {
        AppLog.debug("startup setup " + activity.getClass().getSimpleName());
        UserReporter.Companion.reportActivation(context, false);
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AppLog.error("query_risk_words onFailure = " + e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        ResponseBody body = response.body();
        // The body is read once and closed.
        String result = body.string();
        AppLog.debug("query_risk_words result = " + result);
        body.close();
    }
}

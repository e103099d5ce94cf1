package control;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

import json.JsonObjectWrapper;
import json.JsonParser;

/**
 * Handles the answer to a request made from the play screen (such as deleting the task): on code 1
 * the screen closes with RESULT_OK, otherwise the server's msg is shown.
 */
public final class ResultObserver implements Observer<String> {
    public final CalleDorPlayActivity activity;

    public ResultObserver(CalleDorPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String response) {
        // A null or empty response is treated as no network, and parsing is skipped.
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(activity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObjectWrapper json = JsonParser.parse(response);
        int code = json.getInteger("code");
        if (code == 1) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            String msg = json.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

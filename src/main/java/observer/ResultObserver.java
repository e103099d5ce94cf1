package observer;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.libpicredraw.ui.IxnoZaResultActivity;

import json.JsonObjectWrapper;
import json.JsonParser;

/**
 * Handles the answer to deleting the record shown on the redraw result page: on code 1 the page
 * closes with RESULT_OK so the history reloads, otherwise the server's msg is shown.
 */
public final class ResultObserver implements Observer<String> {
    public final IxnoZaResultActivity activity;

    public ResultObserver(IxnoZaResultActivity activity) {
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
        if (json.getInteger("code") == 1) {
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

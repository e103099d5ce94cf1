/*
 * LiveData observer that treats a string as a JSON reply. An empty or null string shows a
 * network-error toast, a code of 1 closes the play activity with RESULT_OK, and any other code
 * shows the reply's msg field when it is non-empty.
 */
package app.calnovik.handlers;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

import json.JsonObjectWrapper;
import json.JsonParser;

public final class RequestResultObserver implements Observer {
    public final CalnoVikPlayActivity activity;

    public RequestResultObserver(CalnoVikPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        String response = (String) value;
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(activity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        JsonObjectWrapper json = JsonParser.parse(response);
        int code = json.getInteger("code");
        if (code == 1) {
            // The parameter is reused to hold the activity; the casts below only restore its type.
            value = activity;
            ((CalnoVikPlayActivity) value).setResult(Activity.RESULT_OK);
            ((CalnoVikPlayActivity) value).finish();
        } else {
            String msg = json.getString("msg");
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

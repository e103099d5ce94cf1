/*
 * Reacts to a status string from the history view model by showing a toast or reloading the list.
 * An empty string gives a network toast. Otherwise the string is parsed as JSON and checked in
 * order: code 0 shows its msg text, code 500 gives a data-error toast, result.status 1 gives a
 * still-generating toast, and any other case reloads records with "" and "1".
 */
package com.fentedex.libpicredraw.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import json.JsonObjectWrapper;
import json.JsonParser;

public final class IxnoZaStatusObserver implements Observer {
    public final IxnoZaHistoryFragment owner;

    public IxnoZaStatusObserver(IxnoZaHistoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // The cast requires the observed value to be a String.
        String msg = (String) o;
        int statusCode = IxnoZaHistoryFragment.MODE_DEFAULT;
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(owner.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            JsonObjectWrapper wrapper = JsonParser.parse(msg);
            Integer code = wrapper.getInteger("code");
            if (code != null && code == 0) {
                String details = wrapper.getString("msg");
                Toast.makeText(owner.fragmentActivity, details, Toast.LENGTH_SHORT).show();
            } else if (code != null && code == 500) {
                Toast.makeText(owner.fragmentActivity, "数据异常，请稍后重试", Toast.LENGTH_SHORT).show();
            } else if (wrapper.getJSONObject("result") != null
                    && Integer.valueOf(1).equals(wrapper.getJSONObject("result").getInteger("status"))) {
                Toast.makeText(owner.fragmentActivity, "照片生成中,请生成完毕后再次尝试", Toast.LENGTH_SHORT).show();
            } else {
                owner.historyViewModel.loadRecordList("", "1");
            }
        }
    }
}

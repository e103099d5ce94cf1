package com.fentedex.baselib.utils;

import androidx.annotation.NonNull;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;

import app.picture.callback.LoadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Receives new STS credentials for TosUploader. The reply body is stored as it comes (encrypted)
 * with an expiry 30 minutes ahead, then the pending upload runs again with them. A failed request
 * goes to the upload callback's failure hook (onLoadStart).
 */
public final class TOSUploadUtils$2 implements Callback {
    public final LoadCallback callback;
    public final String data;

    public TOSUploadUtils$2(LoadCallback callback, String data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        AppLog.error("get_tos_sts onFailure: " + e.getMessage());
        callback.onLoadStart();
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        if (!response.isSuccessful()) {
            AppLog.error("get_tos_sts onResponse: " + response.code());
            response.close();
            callback.onLoadStart();
            return;
        }
        String body = response.body().string();
        UserBean bean = UserManage.getUserBean();
        bean.tosStsJson = body;
        bean.tosStsExpireTimeMillis = System.currentTimeMillis() + 30 * 60 * 1000L;
        UserManage.saveUserBean();
        TosUploader.uploadImage(data, callback);
    }
}

/*
 * Uploads an image using temporary STS credentials that are stored encrypted in the user bean.
 * Expired credentials trigger an asynchronous fetch, and the TOSUploadUtils$2 callback then
 * receives the data and the caller's callback. Valid ones are decrypted, and a FileUploadTask runs
 * on a thread pool under the "images/" prefix, reporting through the same callback.
 */
package com.fentedex.baselib.utils;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.picture.callback.LoadCallback;
import com.fentedex.baselib.entities.StsResponseEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;

import java.util.concurrent.Executors;

import okhttp3.FormBody;

public final class TosUploader {
    public static void uploadImage(String data, LoadCallback callback) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Fetch new STS credentials once the cached ones have expired
        if (UserManage.getUserBean().tosStsExpireTimeMillis <= currentTimeMillis) {
            AppContextHolder.getCurrentActivity();
            final String paramParam = AttributionManager.getEncryptedParams();
            DataService.postEnqueue("https://app.example/papp/get_tos_sts", new FormBody.Builder().add("appCode", "talrevia").add("param", paramParam).build(), new TOSUploadUtils$2(callback, data));
            // Returning here leaves the upload to the credential fetch's callback, so the cached
            // JSON below is never read while it is expired.
            return;
        }
        final String decrypt = AttributionManager.decrypt(UserManage.getUserBean().tosStsJson);
        // The stored JSON is a wrapped result whose payload is StsResponseEntity; TOSUploadUtils$1
        // supplies the generic Type that Gson needs.
        final HttpResult httpResult = (HttpResult)DataService.getGson().fromJson(decrypt, new TOSUploadUtils$1().getType());
        final StsResponseEntity entity = (StsResponseEntity) httpResult.result;
        final String accessKeyId = entity.accessKeyId;
        final String secretAccessKey = entity.secretAccessKey;
        final String sessionToken = entity.sessionToken;
        // Every call creates a new cached thread pool for its upload.
        Executors.newCachedThreadPool().submit(new FileUploadTask(data, "images/", accessKeyId, secretAccessKey, sessionToken, callback));
    }
}

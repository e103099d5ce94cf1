package com.fentedex.libaipicenhance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.picture.callback.LoadCallback;
import app.picture.list.BaseViewModel;

import com.fentedex.baselib.db.greendao.DaoMaster;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.ApiConstant;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.net.RequestCallback;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.TosUploader;
import com.fentedex.libaipicenhance.entities.MellaZoEnhanceEntity;
import com.fentedex.libaipicenhance.entities.MellaZoQueryEntity;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Picture enhance requests. A picture is uploaded, an enhance task is started for its URL
 * (enhanceResult), the task is polled by token (queryResult), points are deducted when it is done
 * (deductResult) and the outcome is reported to the server. Callbacks arrive on OkHttp threads, so
 * every LiveData update is posted.
 */
public final class MellaZoEnhanceViewModel extends BaseViewModel {

    /**
     * The started task (token and uploaded picture URL), or null when the upload or the start
     * failed.
     */
    public final MutableLiveData<HttpResult<MellaZoEnhanceEntity>> enhanceResult = new MutableLiveData<>();

    /**
     * The latest status of a polled task, or null when the query failed.
     */
    public final MutableLiveData<MellaZoQueryEntity> queryResult = new MutableLiveData<>();

    /**
     * The parsed reply of the deduct request; code 1 means the points were taken.
     */
    public final MutableLiveData<JSONObject> deductResult = new MutableLiveData<>();

    /**
     * Uploads the picture at filePath and starts an enhance task for it.
     */
    public final void uploadAndEnhance(String filePath) {
        TosUploader.uploadImage(filePath, new LoadCallback() {
            @Override
            public void onLoadStart() {
                // The uploader reports a failed upload here.
                UserManage.reportError("picEnhanceUpload", filePath);
                enhanceResult.postValue(null);
            }

            @Override
            public void onSuccess(String imgUrl) {
                startEnhance(imgUrl);
            }
        });
    }

    /**
     * Starts the enhance task for an uploaded picture. imgUrl is attached to the parsed entity.
     */
    public final void startEnhance(String imgUrl) {
        JSONObject body = new JSONObject();
        try {
            body.put("action", "enhance");
            body.put("url", new JSONArray().put(imgUrl));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json; charset=utf-8"));
        DataService.postEnqueue(ApiConstant.DH_PIC_ENHANCE, requestBody, new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                UserManage.reportError("startPicEnhance", msg);
                enhanceResult.postValue(null);
            }

            @Override
            public void onSuccess(String data) {
                HttpResult<MellaZoEnhanceEntity> httpResult = getGson().fromJson(data,
                        new TypeToken<HttpResult<MellaZoEnhanceEntity>>() {
                        }.getType());
                // Only code 40001 counts as rejected; any other code goes on to the observers.
                if (httpResult == null || httpResult.code == 40001 || httpResult.result == null) {
                    UserManage.reportError("startPicEnhance", httpResult == null ? "httpResult is null" : httpResult.msg);
                    enhanceResult.postValue(null);
                    return;
                }
                httpResult.result.imgUrl = imgUrl;
                enhanceResult.postValue(httpResult);
            }
        });
    }

    /**
     * Asks for the status of the task with this token; the answer goes to queryResult.
     */
    public final void queryTask(String token) {
        DataService.getEnqueue(ApiConstant.DH_ENHANCE_QUERY, new FormBody.Builder().add("token", token).build(),
                new MellaZoEnhanceViewModel$3(this, token));
    }

    /**
     * The stored task with this token, or null.
     */
    public final MellaZoEnhanceDbEntity findBornByToken(String token) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        List<MellaZoEnhanceDbEntity> all = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.loadAll();
        for (int i = 0; i < all.size(); i++) {
            MellaZoEnhanceDbEntity entity = all.get(i);
            if (token != null && token.equals(entity.token)) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Reports the outcome of a task: type 1 is the enhance itself and type 2 the picture audit,
     * status 100 is success and 70 failure. token may hold an error report instead of a token.
     */
    public final void reportEnhanceResult(String token, String localPath, int type, int status, String fileUrl) {
        FormBody body = new FormBody.Builder()
                .add("acsparam", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .add("token", token == null ? "" : token)
                .add("normalFileUrl", localPath == null ? "" : localPath)
                .add("type", String.valueOf(type))
                .add("status", String.valueOf(status))
                .add("fileUrl", fileUrl == null ? "" : fileUrl)
                .build();
        DataService.postEnqueue(ApiConstant.BASE_URL.concat(ApiConstant.ENHANCE_REPORT), body, new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                UserManage.reportError("enhanceReport", msg);
            }

            @Override
            public void onSuccess(String data) {
            }
        });
    }
}

/*
 * Holds the network calls and results for muscle-picture tasks: querying one task's status,
 * loading records and deleting records. Each request sends a form carrying the app code, its own
 * key and the encrypted attribution parameters through DataService with a callback. Each callback
 * hands its outcome back by posting to mainHandler, so every LiveData here is set only on the main
 * thread. Network and parse failures become user-facing text in messageLiveData and are also sent
 * to UserManage.reportError. UploadPictureCallback fills uploadResult, and RetryMuscleCallback
 * calls queryMuscleTask after a retry.
 */
package com.fentedex.libaimuscle.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;

import json.GsonHelper;
import json.ParseFailedException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;

public final class LorveBexViewModel extends ViewModel {

    public MutableLiveData<JSONObject> uploadResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<LorveBexRecordEntity> recordLiveData = new MutableLiveData<>();

    public MutableLiveData<LorveBexRecordEntity.Item> itemLiveData = new MutableLiveData<>();

    /**
     * Shared with RetryMuscleCallback and UploadPictureCallback, which post through it too. The
     * callbacks may run off the main thread, and LiveData.setValue must be called on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final GsonHelper jsonParser = new GsonHelper();

    /**
     * Result rules: a parse failure or a null parse result posts a parse-error message and leaves
     * itemLiveData alone. Code 0 reports msg and posts null, and any other code posts result.data.
     */
    public final void queryMuscleTask(String taskId) {
        String params = AttributionManager.getEncryptedParams();
        FormBody requestBody = new FormBody.Builder()
                .add("appCode", "talrevia")
                .add("taskId", taskId)
                .add("param", params)
                .build();

        DataService.postEnqueue("https://server.example" + "/talrevia/muscle_status", requestBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UserManage.reportError("muscle_queryMuscleTask", e.getMessage());
                mainHandler.post(() -> messageLiveData.setValue("网络不给力"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String dataSource = response.body().string();
                // The anonymous TypeToken subclass keeps the full generic type HttpResult<Item>,
                // so the parser fills data with an Item.
                Type type = new TypeToken<HttpResult<LorveBexRecordEntity.Item>>() {
                }.getType();
                HttpResult<LorveBexRecordEntity.Item> result;
                try {
                    result = (HttpResult<LorveBexRecordEntity.Item>) jsonParser.fromJson(dataSource, type);
                } catch (ParseFailedException e) {
                    e.printStackTrace();
                    UserManage.reportError("muscle_queryMuscleTask", e.getMessage());
                    mainHandler.post(() -> messageLiveData.setValue("数据解析出错"));
                    return;
                }
                if (result == null) {
                    mainHandler.post(() -> messageLiveData.setValue("数据解析出错"));
                    return;
                }

                int code = result.code;
                String msg = result.msg;

                if (code == 0) {
                    UserManage.reportError("muscle_queryMuscleTask", msg);
                    mainHandler.post(() -> itemLiveData.setValue(null));
                } else {
                    mainHandler.post(() -> itemLiveData.setValue(result.data));
                }
            }
        });

    }

    /**
     * Follows the same flow as queryMuscleTask, but sends lastFlag as lastTime through getEnqueue.
     * The whole LorveBexRecordEntity goes to recordLiveData: null for code 0, and the data for any
     * other code.
     */
    public final void loadRecords(String lastFlag) {
        String params = AttributionManager.getEncryptedParams();
        FormBody requestBody = new FormBody.Builder()
                .add("appCode", "talrevia")
                .add("lastTime", lastFlag)
                .add("param", params)
                .build();

        DataService.getEnqueue("https://server.example" + "/talrevia/muscle_record", requestBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UserManage.reportError("muscle_getMuscleRecord", e.getMessage());
                mainHandler.post(() -> messageLiveData.setValue("网络不给力啊"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String dataSource = response.body().string();

                Type type = new TypeToken<HttpResult<LorveBexRecordEntity>>() {
                }.getType();
                HttpResult<LorveBexRecordEntity> result;
                try {
                    result = (HttpResult<LorveBexRecordEntity>) jsonParser.fromJson(dataSource, type);
                } catch (ParseFailedException e) {
                    e.printStackTrace();
                    UserManage.reportError("muscle_getMuscleRecord", e.getMessage());
                    mainHandler.post(() -> messageLiveData.setValue("数据解析出错"));
                    return;
                }

                int code = result.code;
                String msg = result.msg;
                if (code == 0) {
                    UserManage.reportError("muscle_getMuscleRecord", msg);
                    mainHandler.post(() -> recordLiveData.setValue(null));
                } else {
                    mainHandler.post(() -> recordLiveData.setValue(result.data));
                }
            }
        });

    }

    /**
     * taskIds is sent as a single form value. Code 0 posts true to deleteResult and a nonzero code
     * posts false. A JSON error posts a parse-error message and then false, so each reply reaching
     * onResponse yields exactly one deleteResult.
     */
    public final void deleteRecord(String taskIds) {
        String params = AttributionManager.getEncryptedParams();
        FormBody requestBody = new FormBody.Builder()
                .add("appCode", "talrevia")
                .add("taskIds", taskIds)
                .add("param", params)
                .build();

        DataService.postEnqueue("https://server.example" + "/talrevia/muscle_del", requestBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                UserManage.reportError("muscle_deleteRecord", e.getMessage());
                mainHandler.post(() -> messageLiveData.setValue("网络不给力啊"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject object = new JSONObject(string);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    if (code == 0) {
                        UserManage.reportError("muscle_deleteRecord", msg);
                        mainHandler.post(() -> deleteResult.setValue(true));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mainHandler.post(() -> messageLiveData.setValue("数据解析出错"));
                }

                mainHandler.post(() -> deleteResult.setValue(false));
            }
        });
    }
}

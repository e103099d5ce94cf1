/*
 * Holds the LiveData that the history pages observe and starts the POST requests that fill them.
 * Each load or delete method first raises loading. It then builds a form from the encrypted
 * attribution params and the "talrevia" app code and enqueues it with a callback. That callback
 * clears loading and publishes the reply on one of these fields. Callbacks run off the main
 * thread, so they either call postValue or post to mainHandler before calling setValue. All
 * requests share one loading flag, so the first request to finish clears it even while others are
 * still pending.
 */
package talrevia;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.feature.PageAction;

import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;

import form.FormBodyHelper;
import toast.ToastUtils;

import com.fentedex.baselib.mgr.AppContextHolder;

import json.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class DanceHistoryViewModel extends ViewModel {

    /**
     * Main-looper handler that lets network callbacks call setValue on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each load and delete method sets this to true, and each callback that takes this model as
     * owner sets it back to false on both success and failure.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<PageAction> danceTaskDetail = new MutableLiveData<>();
    public MutableLiveData<PageAction> singTaskDetail = new MutableLiveData<>();

    public MutableLiveData<String> recordList = new MutableLiveData<>();
    public MutableLiveData<String> danceHistory = new MutableLiveData<>();
    public MutableLiveData<String> singHistory = new MutableLiveData<>();
    public final MutableLiveData<String> singHistoryResult = new MutableLiveData<>();
    public final MutableLiveData<String> recordListResult = new MutableLiveData<>();
    public final MutableLiveData<String> singTaskResult = new MutableLiveData<>();
    public final MutableLiveData<String> danceHistoryRefresh = new MutableLiveData<>();
    public final MutableLiveData<String> singHistoryRefresh = new MutableLiveData<>();
    public final MutableLiveData<String> singTaskDetailResult = new MutableLiveData<>();

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void setTaskDetail(PageAction action) {
        danceTaskDetail.setValue(action);
    }

    public final MutableLiveData<PageAction> danceTaskLive = new MutableLiveData<>();
    public final MutableLiveData<PageAction> singTaskLive = new MutableLiveData<>();
    /**
     * Page actions for the photo redraw history page, as danceTaskLive and singTaskLive carry them
     * for the dance and sing pages.
     */
    public final MutableLiveData<PageAction> redrawResult = new MutableLiveData<>();


    /**
     * Fetches the dance task history for task id param2. HistoryRefreshCallback echoes param back
     * as isRefresh in danceHistoryRefresh.
     */
    public final void loadDanceHistory(int param, String param2) {

        // postValue lets this method be called from any thread.
        loading.postValue(true);

        FormBody.Builder formBody = FormBodyHelper.builder("param", AttributionManager.getEncryptedParams(), "appCode", "talrevia")
                .add("taskId", param2);

        String url = "https://api.studio.example/papp/dancetaskhistory";
        DataService.postEnqueue(url, formBody.build(), new HistoryRefreshCallback(this, param));
    }

    /**
     * Sends param3 as taskIds. SingHistoryCallback delivers the reply on singHistoryRefresh,
     * tagged with param as is_refresh.
     */
    public final void deleteDanceTask(int param, String param3) {
        loading.postValue(true);

        FormBody.Builder formBody = FormBodyHelper.builder("param", AttributionManager.getEncryptedParams(), "appCode", "talrevia")
                .add("taskIds", param3);

        String url = "https://api.studio.example/papp/deldancetask";
        DataService.postEnqueue(url, formBody.build(), new SingHistoryCallback(this, param));

    }


    /**
     * Requests record list type 2, paged by lastTime param. param2 is echoed back as isRefresh so
     * the observer can match the reply to the call that made it.
     */
    public final void loadRecordList(String param, final String param2) {

        // Shows a start toast on one build channel only.
        if (AppInfo.getChannel().equals("moying")) {
            ToastUtils.showToast("开始请求照片重绘历史记录", 0);
        }
        // Unlike the other loaders this uses setValue, so this method must run on the main thread.
        loading.setValue(true);

        // Request params are built from the app context, encrypted and sent as acsparam rather
        // than param.
        JSONObject requestParams = AttributionManager.buildRequestParams(AppContextHolder.context);

        FormBody.Builder formBody = FormBodyHelper.builder("acsparam", AttributionManager.encrypt(requestParams.toString()), "appCode", "talrevia")
                .add("lastTime", param)
                .add("type", "2");

        String url = "https://api.studio.example/talrevia/record_list";
        DataService.postEnqueue(url, formBody.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on a worker thread, so the reset is posted to the main looper
                // before setValue runs.
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        loading.setValue(false);
                        // An empty string marks failure for recordList observers.
                        recordList.setValue("");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body().string();
                Map<String, String> params = new HashMap<>();
                params.put("responseParam", responseBody);
                // The flag stays text. param2 "1" gives {"responseParam": body, "isRefresh": "1"},
                // and a null param2 becomes "null" rather than throwing.
                params.put("isRefresh", String.valueOf(param2));
                mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        loading.setValue(false);
                        recordList.setValue(JsonParser.toJson(params));
                    }
                });
            }
        });

    }


    /**
     * Fetches the sing task history for task id param2. DanceHistoryCallback publishes it on
     * singHistoryResult with param as is_refresh, or "" on failure.
     */
    public final void loadSingHistory(int param, String param2) {

        loading.postValue(true);

        FormBody.Builder formBody = FormBodyHelper.builder("param", AttributionManager.getEncryptedParams(), "appCode", "talrevia")
                .add("taskId", param2);

        String url = "https://api.studio.example/papp/singtaskhistory";
        DataService.postEnqueue(url, formBody.build(), new DanceHistoryCallback(this, param));

    }

}

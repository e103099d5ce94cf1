/*
 * Holds six LiveData holders that observers watch for the results of HTTP calls to one backend:
 * deleting entries, loading paged history, loading home data, querying a task's progress, and,
 * through the start and retry callbacks, starting or retrying a task. Each request method builds
 * form fields, enqueues the call through DataService and hands the response to a RequestCallback.
 * That callback parses the JSON with Gson into an HttpResult of the matching entity. In most
 * callbacks, a transport failure or a result code of 0 posts null and reports the message to
 * UserManage, while any other code posts the parsed result. History loading shares a time window
 * with AppStateHelpers.
 */
package com.fentedex.libmagicpaint.viewmodel

import androidx.appcompat.app.AppStateHelpers
import androidx.lifecycle.MutableLiveData
import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.AppLog
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.DataService
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.baselib.utils.AttributionManager
import com.fentedex.libmagicpaint.entities.AiNorteMexDataMainEntity
import com.fentedex.libmagicpaint.entities.AiNorteMexHistoryEntity
import com.fentedex.libmagicpaint.entities.AiNorteMexQueryTaskEntity
import com.fentedex.libmagicpaint.entities.AiNorteMexRetryTaskEntity
import com.fentedex.libmagicpaint.entities.AiNorteMexStartTaskEntity
import com.fentedex.baselib.mgr.AppContextHolder
import okhttp3.FormBody

class AiNorteMexDataViewModel : BaseViewModel() {
    /**
     * Written only by MpHomeDataCallback; unlike the other holders it receives the parsed result
     * even when the code is 0, and gets null only on a transport failure.
     */
    val homeData = MutableLiveData<HttpResult<AiNorteMexDataMainEntity>>()
    /**
     * Receives one page per accepted getNorteMexHistory call, or null when the call failed or the
     * server returned code 0, so a null does not say which of the two happened.
     */
    @JvmField val historyData = MutableLiveData<HttpResult<AiNorteMexHistoryEntity>>()

    /**
     *
     *
     * 开始魔法涂鸦的生成任务
     *
     *
     */
    @JvmField val startTaskData = MutableLiveData<HttpResult<AiNorteMexStartTaskEntity>>()

    /**
     *
     * 查询任务进度
     */
    @JvmField val queryTaskData = MutableLiveData<HttpResult<AiNorteMexQueryTaskEntity>>()

    /**
     * 删除数据
     */
    @JvmField val deleteData = MutableLiveData<HttpResult<String>>()

    /**
     *
     * 重试生成
     */
    @JvmField val retryData = MutableLiveData<HttpResult<AiNorteMexRetryTaskEntity>>()

    /**
     *
     *
     * 删除魔法涂鸦条目
     */
    fun deleteNorteMex(ids: String) {
        // getEncryptedParams is force-unwrapped on the next line, so a null return throws there
        // and no request is enqueued.
        AppContextHolder.init()
        val reqParams: String = AttributionManager.getEncryptedParams()!!
        val builder = FormBody.Builder()
            .add("acsparam", reqParams)
            .add("appCode", "talrevia")
            .add("ids", ids)
        // Enqueued asynchronously: the method returns at once and deleteData is written later from
        // the callback.
        DataService.postEnqueue("https://app.example/talrevia/del", builder.build(),
            object : RequestCallback() {
                override fun onFailed(error: String) {
                    // LiveData.setValue asserts it runs on the main thread; every write in this
                    // class goes through runOnUi instead of being made directly from the callback.
                    runOnUi { deleteData.setValue(null) }
                    UserManage.reportError("queryNorteMexTask", error)
                }

                override fun onSuccess(data: String) {
                    val typeToken = object :
                        TypeToken<HttpResult<String?>?>() {}
                    val result = gson.fromJson<HttpResult<String>>(data, typeToken.type)
                    // A code of 0 is handled as an error: observers get null and the server
                    // message is reported; any other code, for example 1, delivers the parsed
                    // HttpResult to deleteData.
                    if (result.code == 0) {
                        runOnUi { deleteData.setValue(null) }
                        UserManage.reportError("queryNorteMexTask", result.msg)
                    } else {
                        runOnUi { deleteData.setValue(result) }
                    }
                }
            })
    }

    /**
     * 无限加载不再重复请求
     */
    fun getNorteMexHistory(lastTime: String) {
        // Ignore calls made within 200 ms of the previous accepted call
        val isFastClick = synchronized(AppStateHelpers::class.java) {
            val currentTimeMillis = System.currentTimeMillis()
            // Example: with lastClickTime at 1000, a call at 1150 gives 150, not above 200, so it
            // is rejected and the stored time stays 1000; a call at 1201 gives 201 and is
            // accepted. A call exactly 200 ms later is still rejected.
            if (currentTimeMillis - AppStateHelpers.lastClickTime > 200L) {
                // Only accepted calls move the timestamp. It is a field on AppStateHelpers, so any
                // other code using that field shares this window, and locking on its class keeps
                // the check and the update together for callers that lock the same way.
                AppStateHelpers.lastClickTime = currentTimeMillis
                false
            } else {
                AppLog.debug("devsam 点的太快了")
                true
            }
        }
        // A rejected call returns without touching historyData, so observers get no new value at
        // all, not a null.
        if (isFastClick) {
            AppLog.warn("已调用接口不再连续重复调用")
            return
        }
        AppContextHolder.init()
        val reqParams: String = AttributionManager.getEncryptedParams()!!
        val builder = FormBody.Builder()
            .add("acsparam", reqParams)
            .add("appCode", "talrevia")
            .add("lastTime", lastTime)
            .add("type", "3")
        DataService.getEnqueue(
            "https://app.example/talrevia/record_list",
            builder.build(),
            object: RequestCallback() {
                override fun onFailed(error: String) {
                    runOnUi { historyData.setValue(null) }
                    UserManage.reportError("getNorteMexHistory", error)
                }

                override fun onSuccess(data: String) {
                    // The anonymous TypeToken subclass keeps the generic argument at runtime, so
                    // Gson builds AiNorteMexHistoryEntity for the payload instead of a plain
                    // map.
                    val typeToken = object:
                        TypeToken<HttpResult<AiNorteMexHistoryEntity?>?>() {}
                    val result = gson.fromJson<HttpResult<AiNorteMexHistoryEntity>>(data, typeToken.type)
                    if (result.code == 0) {
                        // Here the report runs inside the runOnUi block, after the null is posted,
                        // whereas the other callbacks report outside it.
                        runOnUi {
                            historyData.setValue(null)
                            UserManage.reportError("getNorteMexHistory", result.msg)
                        }
                    } else {
                        runOnUi { historyData.setValue(result) }
                    }
                }
            })
    }

    /**
     * 首页橱窗数据，结果由 MpHomeDataCallback 写入 homeData
     */
    fun getMpHomeData() {
        // No form fields are sent. Parsing and delivery happen in MpHomeDataCallback, which is
        // inner so it can reach this ViewModel's homeData.
        DataService.getEnqueue("https://app.example/talrevia/magic/rec_second_level", callback = MpHomeDataCallback())
    }

    /**
     * 查询任务进度
     */
    fun queryNorteMexTask(taskId: String) {
        // Only taskId is sent, without the encrypted parameters or app code used by delete and
        // history, and there is no time window, so every polling call goes out.
        val builder = FormBody.Builder()
            .add("taskId", taskId)
        DataService.getEnqueue("https://app.example/talrevia/query_schedule",
            builder.build(), object : RequestCallback() {
                override fun onFailed(error: String) {
                    runOnUi { queryTaskData.setValue(null) }
                    UserManage.reportError("queryNorteMexTask", error)
                }

                override fun onSuccess(data: String) {
                    val typeToken = object :
                        TypeToken<HttpResult<AiNorteMexQueryTaskEntity?>?>() {}
                    val result =
                        gson.fromJson<HttpResult<AiNorteMexQueryTaskEntity>>(data, typeToken.type)
                    // Same rule as the other callbacks: code 0 posts null and reports the message,
                    // any other code posts the progress result.
                    if (result.code == 0) {
                        runOnUi { queryTaskData.setValue(null) }
                        UserManage.reportError("queryNorteMexTask", result.msg)
                    } else {
                        runOnUi { queryTaskData.setValue(result) }
                    }
                }
            })
    }

    inner class MpHomeDataCallback : RequestCallback() {
        public override fun onFailed(error: String) {
            runOnUi { homeData.setValue(null) }
            UserManage.reportError("getMpHomeData", error)
        }

        override fun onSuccess(data: String) {
            val typeToken = object :
                TypeToken<HttpResult<AiNorteMexDataMainEntity?>?>() {}
            val result =
                gson.fromJson<HttpResult<AiNorteMexDataMainEntity>>(data, typeToken.type)
            // Code 0 is only reported; the result is posted anyway, so homeData observers must
            // check the code themselves.
            if (result.code == 0) {
                UserManage.reportError("getMpHomeData", result.msg)
            }
            runOnUi { homeData.setValue(result) }
        }
    }

    /**
     * An instance must be given as the callback of a start request; it is the only writer of
     * startTaskData in this class.
     */
    inner class StartNorteMexCallback : RequestCallback() {
        public override fun onFailed(error: String) {
            runOnUi { startTaskData.setValue(null) }
            UserManage.reportError("startNorteMex", error)
        }

        override fun onSuccess(data: String) {
            val typeToken = object :
                TypeToken<HttpResult<AiNorteMexStartTaskEntity?>?>() {}
            val result =
                gson.fromJson<HttpResult<AiNorteMexStartTaskEntity>>(data, typeToken.type)
            if (result.code == 0) {
                runOnUi { startTaskData.setValue(null) }
                UserManage.reportError("startNorteMex", result.msg)
            } else {
                runOnUi { startTaskData.setValue(result) }
            }
        }
    }

    /**
     * An instance must be given as the callback of a retry request; it is the only writer of
     * retryData in this class.
     */
    inner class RetryNorteMexCallback : RequestCallback() {
        public override fun onFailed(error: String) {
            runOnUi { retryData.setValue(null) }
            UserManage.reportError("retryNorteMex", error)
        }

        override fun onSuccess(data: String) {
            val typeToken = object :
                TypeToken<HttpResult<AiNorteMexRetryTaskEntity?>?>() {}
            val result =
                gson.fromJson<HttpResult<AiNorteMexRetryTaskEntity>>(data, typeToken.type)
            // Code 0 posts null and reports the message; any other code posts the retry result.
            if (result.code == 0) {
                runOnUi { retryData.setValue(null) }
                UserManage.reportError("retryNorteMex", result.msg)
            } else {
                runOnUi { retryData.setValue(result) }
            }
        }
    }
}

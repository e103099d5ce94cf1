/*
 * Sends form-encoded POST requests through DataService to delete, query and start image tasks, and
 * reports each outcome on its own LiveData field. Callbacks use postValue, so observers get
 * results on the main thread whichever thread the response arrives on. Every failure path posts
 * null, so observers read null as the call not succeeding. historyResult is never filled in this
 * class; BrinoBexHistoryCallback writes it using this view model's gson.
 */
package com.fentedex.libimg2img.vm

import androidx.lifecycle.MutableLiveData
import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.net.DataService
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.baselib.utils.AttributionManager
import com.fentedex.libimg2img.entities.AiMpBrinoBexHistoryEntity
import com.fentedex.libimg2img.entities.AiMpBrinoBexQueryEntity
import com.fentedex.libimg2img.entities.AiMpBrinoBexTaskEntity
import json.JsonObjectWrapper
import okhttp3.FormBody

class AiMpBrinoBexTaskViewModel : BaseViewModel() {

    @JvmField val historyResult: MutableLiveData<HttpResult<AiMpBrinoBexHistoryEntity>?> = MutableLiveData()
    @JvmField val startTaskResult: MutableLiveData<HttpResult<AiMpBrinoBexTaskEntity>?> = MutableLiveData()
    @JvmField val queryResult: MutableLiveData<HttpResult<AiMpBrinoBexQueryEntity>?> = MutableLiveData()
    /**
     * Unlike the other fields this one does not hold the parsed response: it holds the ids string
     * that was deleted on success, or null otherwise.
     */
    @JvmField val deleteResult: MutableLiveData<String?> = MutableLiveData()

    fun deleteBrinoBexTask(ids: String) {
        val paramsStr = AttributionManager.getEncryptedParams()
        val formBody = FormBody.Builder()
            .add("acsparam", paramsStr)
            .add("appCode", "talrevia")
            .add("ids", ids)
            .build()
        DataService.postEnqueue("https://app.service.example/talrevia/del", formBody, object : RequestCallback() {
            override fun onSuccess(response: String) {
                val obj: HttpResult<JsonObjectWrapper>? =
                    gson.fromJson(response, object : TypeToken<HttpResult<JsonObjectWrapper>?>() {}.type)
                if (obj == null) {
                    deleteResult.postValue(null)
                } else {
                    // Only a code of 1 counts as success, and the observer then gets back the
                    // exact ids string it passed in, so it knows which entries to remove.
                    if (obj.code == 1) {
                        deleteResult.postValue(ids)
                    } else {
                        deleteResult.postValue(null)
                    }
                }
            }

            override fun onFailed(message: String) {
                deleteResult.postValue(null)
            }
        })
    }

    /**
     * Unlike the delete and start requests, this one sends only the task id, with no acsparam or
     * appCode fields.
     */
    fun queryBrinoBexTask(taskId: String) {
        val formBody = FormBody.Builder()
            .add("taskId", taskId)
            .build()
        DataService.postEnqueue("https://app.service.example/papp/ai_img/query_schedule", formBody,
            object : RequestCallback() {
                override fun onSuccess(response: String) {
                    val obj = gson.fromJson<HttpResult<AiMpBrinoBexQueryEntity>>(
                        response, object : TypeToken<HttpResult<AiMpBrinoBexQueryEntity>?>() {}.type)
                    // The result is posted whatever its code, so observers must check the code
                    // themselves; it may also be null if Gson returns null for the body.
                    queryResult.postValue(obj)
                }

                override fun onFailed(message: String) {
                    queryResult.postValue(null)
                }
            })
    }

    /**
     * Overload for a first attempt, with isRetryTask set to false.
     */
    fun startBrinoBexTask(imgDescription: String, imgToImgUrl: String) {
        startBrinoBexTask(imgDescription, imgToImgUrl, isRetryTask = false)
    }

    fun startBrinoBexTask(imgDescription: String, imgToImgUrl: String, isRetryTask: Boolean) {
        val paramsStr = AttributionManager.getEncryptedParams()
        val formBody = FormBody.Builder()
            .add("acsparam", paramsStr)
            .add("appCode", "talrevia")
            .add("imgDescription", imgDescription)
            .add("imgUrl", imgToImgUrl)
            .build()
        DataService.postEnqueue("https://app.service.example/talrevia/ai_img/start_img_redraw", formBody, object : RequestCallback() {
            override fun onSuccess(response: String) {
                val obj: HttpResult<AiMpBrinoBexTaskEntity>? = gson.fromJson(response, object : TypeToken<HttpResult<AiMpBrinoBexTaskEntity>?>() {}.type)
                if (obj == null) {
                    startTaskResult.postValue(null)
                } else {
                    // Stamps the request's image URL and retry flag onto the returned task, so
                    // observers can tie a result to its input without keeping their own state;
                    // when result is null the HttpResult is still posted unchanged.
                    obj.result?.let {
                        it.userImgUrl = imgToImgUrl
                        it.isRetryTask = isRetryTask
                        obj.result = it
                    }
                    startTaskResult.postValue(obj)
                }
            }

            override fun onFailed(message: String) {
                startTaskResult.postValue(null)
            }
        })
    }
}

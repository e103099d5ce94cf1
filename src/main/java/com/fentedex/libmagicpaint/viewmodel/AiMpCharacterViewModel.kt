/*
 * Fetches a page of character history and uploads a new character image to the backend, and
 * publishes each outcome through a LiveData field. Both requests send the encrypted attribution
 * parameters and the fixed app code, then parse the JSON reply with Gson into an HttpResult. A
 * code of 0 or a failed request is reported through UserManage.
 */
package com.fentedex.libmagicpaint.viewmodel

import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.DataService
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.baselib.utils.AttributionManager
import com.fentedex.libmagicpaint.entities.AiMpCharacterHistoryEntity

import app.picture.list.BaseViewModel

import java.io.File

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import com.fentedex.baselib.mgr.AppContextHolder

class AiMpCharacterViewModel : BaseViewModel() {
    /**
     * Holds the latest history reply, or null when the request failed or returned code 0, so
     * observers must handle null.
     */
    @JvmField val characterHistoryResult = MutableLiveData<HttpResult<AiMpCharacterHistoryEntity>>()
    /**
     * lastId is sent unchanged as a string form field, e.g. 42 becomes "42"; when the network
     * check fails, only a toast is shown and nothing is posted.
     */
    fun getCharacterHistory(lastId: Int) {
        val context = AppContextHolder.getCurrentActivity()
        if (!AppInfo.isNetworkAvailable(context)) {
            Toast.makeText(context, "无法连接到网络", Toast.LENGTH_SHORT).show()
            return
        }
        // getEncryptedParams must return a non-null value here, since the !! throws before any
        // request is sent.
        val enrc = AttributionManager.getEncryptedParams()
        val mRequestBody = FormBody.Builder().add("acsparam", enrc!!)
            .add("appCode", "talrevia")
            .add("lastId", lastId.toString())
            .build()
        DataService.postEnqueue("https://api.backend.example/talrevia/magic/figure_list", mRequestBody, object : RequestCallback() {
            override fun onSuccess(data: String?) {
                // The anonymous TypeToken keeps the full generic type so Gson can build the nested
                // entity.
                val jsons = gson.fromJson<HttpResult<AiMpCharacterHistoryEntity>>(data, object :
                    TypeToken<HttpResult<AiMpCharacterHistoryEntity>>() {}.type)
                // Code 0 counts as an error here: observers receive null and the server message is
                // reported.
                if (jsons.code == 0) {
                    runOnUi { characterHistoryResult.setValue(null) }
                    UserManage.reportError("getCharacterHistory", jsons.msg)
                    return
                }
                runOnUi { characterHistoryResult.setValue(jsons) }
            }

            override fun onFailed(error: String?) {
                runOnUi { characterHistoryResult.setValue(null) }
                UserManage.reportError("getCharacterHistory", error)
            }

        })
    }

    @JvmField val createResult = MutableLiveData<HttpResult<String>>()
    /**
     * The file's own name becomes the upload filename, e.g. /x/a.png is sent as a.png.
     */
    fun createCharacter(filePath: String) {
        AppContextHolder.getCurrentActivity()
        val enrc = AttributionManager.getEncryptedParams()
        val scenefile = File(filePath);
        val requestFile2 = scenefile.asRequestBody("multipart/form-data".toMediaType());
        val mRequestBody = MultipartBody.Builder()
            .addFormDataPart("acsparam", enrc!!)
            .addFormDataPart("appCode", "talrevia")
            .addFormDataPart("file", scenefile.name, requestFile2)
            .build()

        DataService.postEnqueue("https://api.backend.example/talrevia/magic/upload_figure", mRequestBody, object : RequestCallback() {
            override fun onSuccess(data: String?) {
                val jsons = gson.fromJson<HttpResult<String>>(data, object :
                    TypeToken<HttpResult<String>>() {}.type)
                // Code 0 is only reported here, and observers still get the parsed reply, so they
                // must check its code.
                if (jsons.code == 0) {
                    UserManage.reportError("createCharacter", jsons.msg)
                }
                runOnUi { createResult.setValue(jsons) }
            }

            override fun onFailed(error: String?) {
                UserManage.reportError("createCharacter", error)
                runOnUi { createResult.setValue(null) }
            }

        })

    }

    /**
     * Written only by DeleteCharacterCallback, which posts null on failure or on code 0.
     */
    @JvmField val deleteResult = MutableLiveData<HttpResult<String>>()

}

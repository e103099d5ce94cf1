/*
 * Parses the start-make-task response into an HttpResult whose payload is a plain String and posts
 * it to startMakeTaskResult. Gson returning null and onFailed both post null instead.
 */
package com.fentedex.libaipicsing.viewModel

import ui.videoresult.CalnoVikViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback

class StartMakeTaskCallback(
    private val viewModel: CalnoVikViewModel
) : RequestCallback() {

    override fun onSuccess(response: String) {
        val obj: HttpResult<String>? = viewModel.gson.fromJson(
            response, object : TypeToken<HttpResult<String>?>() {}.type
        )
        if (obj == null) {
            viewModel.startMakeTaskResult.postValue(null)
        } else {
            viewModel.startMakeTaskResult.postValue(obj)
        }
    }

    override fun onFailed(message: String) {
        viewModel.startMakeTaskResult.postValue(null)
    }
}

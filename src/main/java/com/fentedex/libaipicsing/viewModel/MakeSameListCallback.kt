/*
 * Parses the make-same list response with the view model's gson into an HttpResult holding a list
 * of CalnoVikMkSameEntity and posts it to makeSameResult. A null parse or a failed request both
 * post null, so observers must read null as failure.
 */
package com.fentedex.libaipicsing.viewModel

import ui.videoresult.CalnoVikViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libaipicsing.entities.CalnoVikMkSameEntity

class MakeSameListCallback(
    private val viewModel: CalnoVikViewModel
) : RequestCallback() {

    override fun onSuccess(response: String) {
        val obj: HttpResult<List<CalnoVikMkSameEntity>>? = viewModel.gson.fromJson(
            response, object : TypeToken<HttpResult<List<CalnoVikMkSameEntity>>?>() {}.type
        )
        if (obj == null) {
            viewModel.makeSameResult.postValue(null)
        } else {
            viewModel.makeSameResult.postValue(obj)
        }
    }

    override fun onFailed(message: String) {
        viewModel.makeSameResult.postValue(null)
    }
}

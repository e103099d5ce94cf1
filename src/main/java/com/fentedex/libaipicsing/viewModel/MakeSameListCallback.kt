package com.fentedex.libaipicsing.viewModel

import ui.videoresult.CalnoVikViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libaipicsing.entities.CalnoVikMkSameEntity

/**
 * Passes the parsed list response to makeSameResult unchanged, whatever its code. Null appears
 * only when the request fails or parsing returns null.
 */
class MakeSameListCallback(
    private val viewModel: CalnoVikViewModel
) : RequestCallback() {

    override fun onSuccess(response: String) {
        val obj: HttpResult<List<CalnoVikMkSameEntity>>? = viewModel.gson.d(
            response, object : TypeToken<HttpResult<List<CalnoVikMkSameEntity>>?>() {}.type
        )
        if (obj == null) {
            viewModel.makeSameResult.j(null)
        } else {
            viewModel.makeSameResult.j(obj)
        }
    }

    override fun onFailed(message: String) {
        viewModel.makeSameResult.j(null)
    }
}

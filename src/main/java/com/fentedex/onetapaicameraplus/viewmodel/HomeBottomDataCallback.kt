/*
 * Receives the home bottom-section response, parses it with the view model's Gson into a list of
 * home entities and posts it to homeBottomData on the UI thread; a failed request, a parse error
 * or any code other than 1 posts null.
 */
package com.fentedex.onetapaicameraplus.viewmodel

import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.entities.home.AiHomeDataMainEntity
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback

class HomeBottomDataCallback(private val resultCallback: AiHomePageDataViewModel) : RequestCallback() {

    override fun onFailed(message: String) {
        BaseViewModel.runOnUi {
            resultCallback.homeBottomData.setValue(null)
        }
    }

    override fun onSuccess(json: String) {
        var t: HttpResult<List<AiHomeDataMainEntity>>? = null
        try {
            t = resultCallback.gson.fromJson(json, object : TypeToken<HttpResult<List<AiHomeDataMainEntity>>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val integer = t?.code
        // A failed parse leaves t null, so it lands here as well: a code of 0 or an unparsable
        // body both post null.
        if (integer == null || integer != 1) {
            BaseViewModel.runOnUi {
                resultCallback.homeBottomData.setValue(null)
            }
            return
        }
        BaseViewModel.runOnUi {
            resultCallback.homeBottomData.setValue(t)
        }
    }
}

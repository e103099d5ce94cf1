/*
 * Parses the passport picture response with the view model's Gson and posts it to passportPicData
 * on the UI thread, or posts null when the request fails.
 */
package com.fentedex.onetapaicameraplus.viewmodel

import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libmagicpaint.entities.AiPassportPicEntity

class PassportPicDataCallback(private val resultCallback: AiHomePageDataViewModel) : RequestCallback() {

    override fun onFailed(message: String) {
        BaseViewModel.runOnUi {
            resultCallback.passportPicData.setValue(null)
        }
    }

    override fun onSuccess(json: String) {
        // No code check happens here: the parsed result is posted as is.
        val t: HttpResult<AiPassportPicEntity> = resultCallback.gson.fromJson(json, object : TypeToken<HttpResult<AiPassportPicEntity>>() {}.type)
        BaseViewModel.runOnUi {
            resultCallback.passportPicData.setValue(t)
        }
    }
}

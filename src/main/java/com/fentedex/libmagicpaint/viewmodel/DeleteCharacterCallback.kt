/*
 * Handles the reply to a character delete request by parsing it with the view model's gson and
 * posting the outcome to its deleteResult.
 */
package com.fentedex.libmagicpaint.viewmodel

import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback

class DeleteCharacterCallback(
    private val viewModel: AiMpCharacterViewModel
) : RequestCallback() {
    /**
     * postValue may be called from the network callback thread, so no main-thread hop is needed.
     */
    override fun onSuccess(data: String?) {
        val jsons = viewModel.gson.fromJson<HttpResult<String>>(
            data, object :
                TypeToken<HttpResult<String>>() {}.type)
        // Code 0 posts null and reports the message, while any other code passes the parsed reply
        // through.
        if (jsons.code == 0) {
            viewModel.deleteResult.postValue(null)
            UserManage.reportError("deleteCharacter", jsons.msg)
            return
        }
        viewModel.deleteResult.postValue(jsons)
    }

    override fun onFailed(error: String?) {
        viewModel.deleteResult.postValue(null)
        UserManage.reportError("deleteCharacter", error)
    }
}

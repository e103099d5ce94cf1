/*
 * Handles the response to the fourth-tier request for AiMpModelViewModel. It reports failures and
 * posts either null or the parsed HttpResult into fourthLevelResult on the UI thread.
 */
package com.fentedex.libmagicpaint.viewmodel

import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libmagicpaint.entities.AiMpModelFourthLevelEntity

class FourthLevelDataCallback(private val viewModel: AiMpModelViewModel) : RequestCallback() {
    override fun onFailed(errorInfo: String?) {
        UserManage.reportError("getFourthLevelDataList", errorInfo)
        // Observers must read null as a failed request, since no error text reaches the LiveData.
        BaseViewModel.runOnUi { viewModel.fourthLevelResult.setValue(null) }
    }

    override fun onSuccess(result: String?) {
        val type = object : TypeToken<HttpResult<AiMpModelFourthLevelEntity>>() {}.type
        // Parsing uses the view model's shared gson instance.
        val userInfo = viewModel.gson.fromJson<HttpResult<AiMpModelFourthLevelEntity>>(result, type)
        if (userInfo.code == 0) UserManage.reportError("getFourthLevelDataList", userInfo.msg)
        BaseViewModel.runOnUi { viewModel.fourthLevelResult.setValue(userInfo) }
    }
}

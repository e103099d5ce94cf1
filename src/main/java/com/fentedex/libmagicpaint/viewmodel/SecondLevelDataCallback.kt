/*
 * Does for the second tier what the fourth-tier callback does. A failure is reported under the
 * getSecondLevelDataList tag and posts null. A successful body is parsed with the view model's
 * gson into a typed HttpResult and posted to secondLevelResult.
 */
package com.fentedex.libmagicpaint.viewmodel

import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libmagicpaint.entities.AiMpModelSecondLevelEntity

class SecondLevelDataCallback (private val viewModel: AiMpModelViewModel) : RequestCallback() {
    override fun onFailed(errorInfo: String?) {
        UserManage.reportError("getSecondLevelDataList", errorInfo)
        BaseViewModel.runOnUi { viewModel.secondLevelResult.setValue(null) }
    }

    override fun onSuccess(result: String?) {
        val type =
            object : TypeToken<HttpResult<AiMpModelSecondLevelEntity>>() {}.type
        val userInfo = viewModel.gson.fromJson<HttpResult<AiMpModelSecondLevelEntity>>(result, type)
        if (userInfo.code == 0) UserManage.reportError(
            "getSecondLevelDataList",
            userInfo.msg
        )
        // Posting happens on the UI thread because LiveData.setValue rejects calls from background
        // threads.
        BaseViewModel.runOnUi { viewModel.secondLevelResult.setValue(userInfo) }
    }
}

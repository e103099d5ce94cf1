/*
 * Delivers the third-tier response into AiMpModelViewModel.thirdLevelResult. Errors are reported
 * through UserManage under the getThirdLevelDataList tag and posted as null. Successes are parsed
 * into HttpResult<AiMpModelThirdLevelEntity>.
 */
package com.fentedex.libmagicpaint.viewmodel

import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libmagicpaint.entities.AiMpModelThirdLevelEntity

class ThirdLevelDataCallback(private val viewModel: AiMpModelViewModel) : RequestCallback() {
    override fun onFailed(errorInfo: String?) {
        UserManage.reportError("getThirdLevelDataList", errorInfo)
        BaseViewModel.runOnUi { viewModel.thirdLevelResult.setValue(null) }
    }

    override fun onSuccess(result: String?) {
        // The TypeToken carries the full generic type, so Gson fills the entity field with the
        // third-tier class instead of a map.
        val type = object : TypeToken<HttpResult<AiMpModelThirdLevelEntity>>() {}.type
        val userInfo = viewModel.gson.fromJson<HttpResult<AiMpModelThirdLevelEntity>>(result, type)
        if (userInfo.code == 0) UserManage.reportError("getThirdLevelDataList", userInfo.msg)
        BaseViewModel.runOnUi { viewModel.thirdLevelResult.setValue(userInfo) }
    }
}

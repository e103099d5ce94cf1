/*
 * Parses a task-history response into an HttpResult and posts it to the view model's
 * historyResult, or posts null when parsing yields null or the request fails. On code 1 it sets
 * isRefreshNextPage from the keyword given at construction: an empty keyword gives false, and any
 * other gives true.
 */
package com.fentedex.libimg2img.vm

import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.libimg2img.entities.AiMpBrinoBexHistoryEntity

class BrinoBexHistoryCallback(
    private val viewModel: AiMpBrinoBexTaskViewModel,
    private val keyword: String
) : RequestCallback() {

    override fun onSuccess(response: String) {
        val obj = viewModel.gson.fromJson<HttpResult<AiMpBrinoBexHistoryEntity>>(
            response, object : TypeToken<HttpResult<AiMpBrinoBexHistoryEntity>?>() {}.type
        )
        if (obj == null) {
            viewModel.historyResult.postValue(null)
        } else {
            if (obj.code == 1) {
                (obj.result as AiMpBrinoBexHistoryEntity).apply {
                    isRefreshNextPage = keyword.isNotEmpty()
                }
            }
            viewModel.historyResult.postValue(obj)
        }
    }

    override fun onFailed(message: String) {
        viewModel.historyResult.postValue(null)
    }
}

/*
 * Fetches the first tier of a four-tier model listing and exposes each tier's outcome as LiveData.
 * Only the first tier's request is issued here. The other three fields are filled by separate
 * callback classes that hold this view model and write into them. Each tier posts null when its
 * request fails and the parsed HttpResult otherwise, switching to the UI thread first.
 */
package com.fentedex.libmagicpaint.viewmodel

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.picture.list.BaseViewModel
import com.google.gson.reflect.TypeToken
import com.fentedex.baselib.mgr.UserManage
import com.fentedex.baselib.net.DataService
import com.fentedex.baselib.net.HttpResult
import com.fentedex.baselib.net.RequestCallback
import com.fentedex.baselib.utils.AppInfo
import com.fentedex.libmagicpaint.entities.AiMpModelFirstLevelEntity
import com.fentedex.libmagicpaint.entities.AiMpModelFourthLevelEntity
import com.fentedex.libmagicpaint.entities.AiMpModelSecondLevelEntity
import com.fentedex.libmagicpaint.entities.AiMpModelThirdLevelEntity
import com.fentedex.baselib.mgr.AppContextHolder

class AiMpModelViewModel : BaseViewModel() {
    @JvmField val firstLevelResult = MutableLiveData<HttpResult<AiMpModelFirstLevelEntity>>()
    @JvmField val secondLevelResult = MutableLiveData<HttpResult<AiMpModelSecondLevelEntity>>()
    @JvmField val thirdLevelResult = MutableLiveData<HttpResult<AiMpModelThirdLevelEntity>>()
    @JvmField val fourthLevelResult = MutableLiveData<HttpResult<AiMpModelFourthLevelEntity>>()
    fun getFirstLevelDataList() {
        val activity = AppContextHolder.getCurrentActivity()
        val network = AppInfo.isNetworkAvailable(activity)
        // Without a network connection the method returns after the toast, so firstLevelResult
        // receives nothing, not even null.
        if (!network) {
            Toast.makeText(activity, "无法连接到网络", Toast.LENGTH_SHORT)
                .show()
            return
        }
        DataService.getEnqueue("https://app.service.example/talrevia/magic/first_level", callback = object : RequestCallback() {
            override fun onFailed(errorInfo: String?) {
                UserManage.reportError("getFirstLevelDataList", errorInfo)
                runOnUi { firstLevelResult.setValue(null) }
            }

            override fun onSuccess(result: String?) {
                // An anonymous TypeToken subclass keeps the generic argument, which Gson needs to
                // build the nested entity rather than a raw map.
                val type = object : TypeToken<HttpResult<AiMpModelFirstLevelEntity>>() {}.type
                val userInfo = gson.fromJson<HttpResult<AiMpModelFirstLevelEntity>>(result, type)
                if (userInfo.code == 0) UserManage.reportError("getFirstLevelDataList", userInfo.msg)
                // LiveData.setValue must run on the main thread, hence runOnUi; the parsed result
                // is posted whatever its code is.
                runOnUi { firstLevelResult.setValue(userInfo) }
            }

        })
    }

}

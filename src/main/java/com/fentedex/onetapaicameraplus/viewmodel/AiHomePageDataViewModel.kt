package com.fentedex.onetapaicameraplus.viewmodel

import androidx.lifecycle.MutableLiveData
import app.picture.list.BaseViewModel
import com.fentedex.baselib.net.HttpResult

/**
 * Home screen data. HomeFragment takes it from the activity's ViewModelProvider and hands it to
 * HomeBottomDataCallback and PassportPicDataCallback, which post their parsed results here on the
 * UI thread; null stands for a failed request.
 */
class AiHomePageDataViewModel : BaseViewModel() {

    /**
     * rec_list: the home sections, HttpResult<List<AiHomeDataMainEntity>>.
     */
    val homeBottomData: MutableLiveData<HttpResult<*>?> = MutableLiveData()

    /**
     * id_photo: the passport photo entry, HttpResult<AiPassportPicEntity>.
     */
    val passportPicData: MutableLiveData<HttpResult<*>?> = MutableLiveData()
}

/*
 * Holds two LiveData result fields, exposed with @JvmField so Java callers read them as plain
 * fields.
 */
package ui.videoresult

import androidx.lifecycle.MutableLiveData
import app.picture.list.BaseViewModel
import com.fentedex.baselib.net.HttpResult
import com.fentedex.libaipicsing.entities.CalnoVikMkSameEntity

/**
 * 照片唱歌：同款列表和生成任务的结果。MakeSameListCallback 和 StartMakeTaskCallback 写入，
 * null 表示请求失败。
 */
class CalnoVikViewModel : BaseViewModel() {
    /**
     * The value type is nullable, so an observer must check for null before reading the result.
     */
    @JvmField val makeSameResult = MutableLiveData<HttpResult<List<CalnoVikMkSameEntity>>?>()
    @JvmField val startMakeTaskResult = MutableLiveData<HttpResult<String>?>()
}

/*
 * Holds the result text as LiveData and keeps a Handler on the main looper, so callbacks running
 * on other threads can post setValue there.
 */
package app.nortemex.result;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ResultViewModel extends ViewModel {

    /**
     * 持有结果文本。
     */
    public final MutableLiveData<String> resultLiveData;
    /**
     * 切回主线程投递结果。
     */
    public final Handler mainHandler;

    public ResultViewModel() {
        resultLiveData = new MutableLiveData<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }
}

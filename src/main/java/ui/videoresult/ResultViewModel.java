/*
 * Holds a main-thread handler and the two LiveData values that ResultCallback sets.
 */
package ui.videoresult;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ResultViewModel extends ViewModel {
    /**
     * Used by callbacks to post LiveData updates onto the main thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<String> responseData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successData = new MutableLiveData<>();
}

/*
 * Holds the shared state for RedrawResultCallback, which posts to mainHandler and then updates
 * loading and result.
 */
package ai.quaverio;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ResultViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<String> result = new MutableLiveData<>();


    public final Handler mainHandler = new Handler(Looper.getMainLooper());

}

/*
 * Holds the LiveData a redraw screen observes, and starts the upload. startRedraw marks loading on
 * the caller's thread, then runs QuaveRioTask on a background executor. Replies come back through
 * callbacks that post to mainHandler or to these fields.
 */
package ai.quaverio;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RedrawViewModel extends ViewModel {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final MutableLiveData<IxnoZaHistoryEntity> historyLiveData = new MutableLiveData<>();


    public final void startRedraw(String imagePath, int styleId, String similarity) {
        // setValue must run on the main thread, so startRedraw has to be called from it; the
        // background callbacks use postValue instead.
        this.loading.setValue(Boolean.TRUE);
        ExecutorService executor = Executors.newCachedThreadPool();
        QuaveRioTask task = new QuaveRioTask(this, imagePath, styleId, similarity);
        executor.execute(task);
    }

}

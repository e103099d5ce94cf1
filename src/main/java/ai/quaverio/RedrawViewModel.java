package ai.quaverio;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

import com.fentedex.libpicredraw.entities.IxnoZaHistoryEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * mainHandler lets the network callbacks get back onto the main thread.
 */
public final class RedrawViewModel extends e0_2 {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final r_2<Boolean> loading = new r_2<>();
    public final r_2<String> resultLiveData = new r_2<>();
    public final r_2<String> errorLiveData = new r_2<>();
    public final r_2<IxnoZaHistoryEntity> historyLiveData = new r_2<>();


    /**
     * Each call sets loading and starts its own task on a new executor. Overlapping calls are not
     * merged.
     */
    public final void startRedraw(String imagePath, int styleId, String similarity) {
        this.loading.j(Boolean.TRUE);
        ExecutorService executor = Executors.newCachedThreadPool();
        QuaveRioTask task = new QuaveRioTask(this, imagePath, styleId, similarity);
        executor.execute(task);
    }

}

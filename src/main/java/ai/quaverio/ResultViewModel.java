package ai.quaverio;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

/**
 * RedrawResultCallback updates loading and result through mainHandler.
 */
public final class ResultViewModel extends e0_2 {
    public final r_2<Boolean> loading = new r_2<>();
    public r_2<String> result = new r_2<>();


    public final Handler mainHandler = new Handler(Looper.getMainLooper());

}

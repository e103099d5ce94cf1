package ui.videoresult;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

/**
 * mainHandler is bound to the main looper so network callbacks can post their results there.
 */
public final class ResultViewModel extends e0_2 {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final r_2<String> responseData = new r_2<>();
    public final r_2<Boolean> successData = new r_2<>();
}

package com.fentedex.libpicdance.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

import java.util.concurrent.Executors;

public final class DanceSubmitViewModel extends e0_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final r_2<Boolean> loading = new r_2<>();
    public final r_2<String> resultText = new r_2<>();
    public final r_2<String> dataText = new r_2<>();

    /**
     * Note the order swap: i is the danceId and str the local file path, which SubmitFileTask
     * takes as (path, id). Loading is set before the upload starts off the main thread.
     */
    public final void submitDance(int i, String str) {
        this.loading.j(true);
        Executors.newCachedThreadPool().execute(new SubmitFileTask(this, str, i));
    }
}

package com.fentedex.libpicdance.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.r_2;

public final class StatusViewModel extends e0_2 {
    /**
     * Bound to the main looper so network callbacks can publish on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final r_2<String> result = new r_2<>();
    public final r_2<Boolean> loading = new r_2<>();
}

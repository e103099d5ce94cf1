/*
 * Starts a dance submission by setting loading, then running a SubmitFileTask off the main thread.
 * That task's SubmitCallback later posts back through handler.
 */
package com.fentedex.libpicdance.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executors;

public final class DanceSubmitViewModel extends ViewModel {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<String> resultText = new MutableLiveData<>();
    public final MutableLiveData<String> dataText = new MutableLiveData<>();

    public final void submitDance(int i, String str) {
        // setValue requires the main thread, so callers must invoke submitDance from the UI
        // thread.
        this.loading.setValue(true);
        // Each call creates a new cached thread pool to run its one SubmitFileTask.
        Executors.newCachedThreadPool().execute(new SubmitFileTask(this, str, i));
    }
}

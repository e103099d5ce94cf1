package com.fentedex.libpicdance.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.r_2;

import app.picture.list.BaseViewModel;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

import java.util.List;

/**
 * Holds the style list, style config and submit results. The handler is tied to the main looper so
 * callbacks publish on the UI thread.
 */
public final class CalleDorViewModel extends BaseViewModel {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final r_2<Boolean> loading = new r_2<>();

    public final r_2<HttpResult<List<DanceStyleConfigEntity>>> listResult = new r_2<>();

    public final r_2<DanceStyleNewConfigEntity> styleConfig = new r_2<>();

    public final r_2<String> stringResult = new r_2<>();
}

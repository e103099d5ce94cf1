/*
 * Holds the main-looper handler and LiveData outputs that CalleDorViewModel$1, CalleDorViewModel$2
 * and SubmitTemplateCallback use. Background OkHttp callbacks post to handler so that setValue on
 * these fields runs on the main thread.
 */
package com.fentedex.libpicdance.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.picture.list.BaseViewModel;

import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

import java.util.List;

public final class CalleDorViewModel extends BaseViewModel {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<HttpResult<List<DanceStyleConfigEntity>>> listResult = new MutableLiveData<>();

    public final MutableLiveData<DanceStyleNewConfigEntity> styleConfig = new MutableLiveData<>();

    public final MutableLiveData<String> stringResult = new MutableLiveData<>();
}

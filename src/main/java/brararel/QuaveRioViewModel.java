/*
 * Runs an image-to-video request and publishes its state through LiveData. quaveRio marks loading
 * on the main thread and hands the parameters to a SwitchRunnable on a worker thread.
 * QuaveRioCallback, when used as the OkHttp callback, clears loading and publishes either the
 * reply body or an empty string to detailResult. mainHandler is also used by the other callbacks
 * of this package to post their UI work.
 */
package brararel;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.TextLogHelpers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.media.SwitchRunnable;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libimgvideo.entities.QuaveRioPatam;


import java.io.IOException;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class QuaveRioViewModel extends ViewModel {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MutableLiveData<Boolean> refreshState = new MutableLiveData<Boolean>();

    public final MutableLiveData<String> detailResult = new MutableLiveData<String>();

    public final MutableLiveData<String> historyResult = new MutableLiveData<String>();

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<Boolean>();

    public final MutableLiveData<String> deleteResult = new MutableLiveData<String>();

    public final void quaveRio(QuaveRioPatam patam) {
        // setValue requires the main thread, so quaveRio must be called from it. Each call also
        // builds a new cached thread pool for its one task.
        this.loadingState.setValue(Boolean.TRUE);
        Executors.newCachedThreadPool().execute(new SwitchRunnable(this, 13, patam));
    }

    public static final class QuaveRioCallback implements Callback {

        public final QuaveRioViewModel viewModel;

        public QuaveRioCallback(QuaveRioViewModel quaveRioViewModel) {
            this.viewModel = quaveRioViewModel;
        }

        @Override 
        public final void onFailure(Call call, IOException e) {
            AppLog.error(new StringBuilder("wdc quaveRio_onFailure_msg=").append(e.getMessage()).toString());
            e.printStackTrace();
            UserManage.reportError("image_to_video", e.getMessage());
            // postValue is used because OkHttp runs callbacks on its own threads. An empty string
            // in detailResult is how observers can tell this failure apart from a reply.
            this.viewModel.loadingState.postValue(Boolean.FALSE);
            this.viewModel.detailResult.postValue("");
        }

        @Override 
        public final void onResponse(Call call, Response response) throws IOException {
            String body = response.body().string();
            TextLogHelpers.logJoined("wdc quaveRio_onResponse=", body);
            this.viewModel.loadingState.postValue(Boolean.FALSE);
            this.viewModel.detailResult.postValue(body);
        }
    }

    /**
     * Although it is declared after the nested class, this field is initialized together with the
     * others when the view model is constructed.
     */
    public final MutableLiveData<String> submitResult = new MutableLiveData<String>();
}

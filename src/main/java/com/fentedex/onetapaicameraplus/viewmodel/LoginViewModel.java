/*
 * Builds a form with the encrypted attribution params, the app code and the WeChat code, and posts
 * it to BASE_URL + wxloginai through DataService. Both OkHttp callbacks run off the main thread,
 * so results reach wxLoginData only through postValue.
 */
package com.fentedex.onetapaicameraplus.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.ApiConstant;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * WeChat sign-in of the login screens: the authorization code goes to the backend, and the raw
 * answer (or "" when the request fails) is posted to wxLoginData.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Posted values reach observers on the main thread. "" stands only for a connection failure; a
     * server-side error still arrives as whatever body the server sent.
     */
    public final MutableLiveData<String> wxLoginData = new MutableLiveData<>();

    /**
     * Each call sends a separate request; calling twice posts two values, one per answer.
     */
    public final void wxLogin(String code) {
        FormBody body = new FormBody.Builder()
                .add("param", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .add("code", code)
                .build();
        DataService.postEnqueue(ApiConstant.BASE_URL + ApiConstant.wxloginai, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls onFailure only for transport failures; an HTTP error status still
                // goes to onResponse.
                AppLog.info("wxLogin onFailure::: " + e);
                wxLoginData.postValue("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body on the callback thread and closes it, so the body
                // can be read only this once.
                wxLoginData.postValue(response.body().string());
            }
        });
    }
}

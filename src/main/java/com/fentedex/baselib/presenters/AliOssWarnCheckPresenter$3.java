/*
 * Turns the HTTP response of a text check into exactly one statusHandler.onResult call, carrying a
 * tip string, a ResultStatus code and a flag. Network errors, unreadable or unparsable bodies, and
 * bodies without a usable result report failure with the flag set. A body with code 1 and a result
 * reports success: the risk words are joined into the tip, and the flag is set when the text did
 * not pass. That same outcome is also written to the static CachedMapPresenter.isInitialized. Both
 * callbacks run on an OkHttp background thread.
 */
package com.fentedex.baselib.presenters;

import android.text.TextUtils;

import com.fentedex.baselib.entities.WarnCheckEntity;
import com.fentedex.baselib.mgr.UserManage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.fentedex.baselib.mgr.AppContextHolder;
import check.CheckResultCallback;
import brinobex.callback.DrawStatusHandler;
import app.feature.ResultStatus;
import json.GsonHelper;

public final class AliOssWarnCheckPresenter$3 implements Callback {
    public final CheckResultCallback statusHandler;
    /**
     * Fixed at 13 by the constructor and copied onto every parsed result. The content argument is
     * not stored.
     */
    public final int contentType;

    public AliOssWarnCheckPresenter$3(String content, CheckResultCallback warnCheckCallback) {
        this.statusHandler = warnCheckCallback;
        this.contentType = 13;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
        //fail
        this.statusHandler.onResult(null, ResultStatus.NetworkError.code, true);
        UserManage.reportError("text_audit_v2", e.getMessage());
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody responseBody = response.body();
        GsonHelper gson = new GsonHelper();
        try {
            // Read inside the try. An IOException here is reported to statusHandler as Failure.
            String json = responseBody.string();
            WarnCheckEntity entity = (WarnCheckEntity) gson.fromJson(json, new AliOssWarnCheckPresenter$3$1().getType());
            // An empty or null JSON body parses to null and is reported as Failure.
            if (entity == null) {
                this.statusHandler.onResult(null, ResultStatus.Failure.code, true);
            } else {
                if (entity.code == 1) {
                    if (entity.result == null) {
                        AppContextHolder.getCurrentActivity();
                        UserManage.logEventWithParam("text_audit", "&msg=result_is_null");
                        this.statusHandler.onResult(null, ResultStatus.Failure.code, true);
                    } else {
                        entity.result.contentType = this.contentType;
                        // Static flag set to true when the text did not pass. The same value is also
                        // passed as the third argument below.
                        CachedMapPresenter.isInitialized = !entity.result.isPass;
                        List<String> words = new ArrayList<>();
                        // Each risk word may hold several words separated by commas, which are
                        // split out; null and empty entries are skipped. For example, ["a,b", "",
                        // "c"] yields a, b and c.
                        if (entity.result.riskWords != null && entity.result.riskWords.size() > 0) {
                            for (String riskWord : entity.result.riskWords) {
                                if (!TextUtils.isEmpty(riskWord)) {
                                    if (riskWord.contains(",")) {
                                        words.addAll(Arrays.asList(riskWord.split(",")));
                                    } else {
                                        words.add(riskWord);
                                    }
                                }
                            }
                        }
                        // The words are concatenated with no separator, so a, b and c become the
                        // tip "abc". With no words the builder stays empty and success is still
                        // reported.
                        StringBuilder sb = new StringBuilder("");
                        for (int i = 0; i < words.size(); i++) {
                            sb.append(words.get(i));
                            sb.append("");
                        }
                        //成功
                        String warnTips = sb.substring(0, sb.length());
                        this.statusHandler.onResult(warnTips, ResultStatus.Success.code, !entity.result.isPass);
                    }
                } else {
                    //fail
                    this.statusHandler.onResult(null, ResultStatus.Failure.code, true);
                    // Any code other than 1 is reported as Failure and logged as a request error.
                    UserManage.reportRequestError("text_audit_v2", "", "&code=0");
                }
            }
        } catch (Exception e) {
            //fail
            this.statusHandler.onResult(null, ResultStatus.Failure.code, true);
            UserManage.reportError("text_audit_v2", e.getMessage());
            e.printStackTrace();
        }
        // Reached after every branch above, including the catch, so the body is closed in each of
        // those cases.
        responseBody.close();
    }
}

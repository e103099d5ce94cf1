/*
 * Reads an OkHttp response line by line as a stream of "data:" events, parses each with Gson into
 * AiBornApiStreamResult, appends its content to a StringBuilder supplied by the caller and posts
 * it to the picture activity as a Success chunk. Request failures, non-data lines and read errors
 * post Failure or NetworkError chunks instead. OkHttp calls these methods on its own thread, so
 * every update reaches the activity through runOnUiThread. The shared StringBuilder collects the
 * full text across all chunks.
 */
package com.fentedex.baselib.mgr;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.fentedex.baselib.entities.AiBaiduChatStreamResult;
import com.fentedex.baselib.entities.AiBornApiStreamResult;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;

import java.io.BufferedReader;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import ai.drawpic.task.StreamChunkRunnable;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.ResultStatus;
import json.GsonHelper;
import app.picture.callback.PictureCallback;

public final class AiScriptFunctionManage$1 implements Callback {
    public final GsonHelper val$gson;
    public final PictureCallback activity;
    public final StringBuilder val$resultBuilder;

    /**
     * The activity field is only assigned here, from an WelnoTiaPicActivity. That is why the casts
     * back to WelnoTiaPicActivity below hold.
     */
    public AiScriptFunctionManage$1(GsonHelper gsonHelper, WelnoTiaPicActivity welnoTiaPicActivity, StringBuilder sb) {
        this.val$gson = gsonHelper;
        this.activity = welnoTiaPicActivity;
        this.val$resultBuilder = sb;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Posts one Failure chunk with a null result and empty text, and only when an activity was
        // given.
        Log.d("wdc", "onFailure");
        iOException.printStackTrace();
        PictureCallback pictureCallback = this.activity;
        if (pictureCallback != null) {
            WelnoTiaPicActivity welnoTiaPicActivity = (WelnoTiaPicActivity)pictureCallback;
            welnoTiaPicActivity.runOnUiThread(
                    new StreamChunkRunnable(welnoTiaPicActivity, ResultStatus.Failure.code,null, ""));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ResponseBody responseBody = response.body();
        // A response with no body posts nothing to the activity and is not closed here.
        if (responseBody != null) {
            // Try-with-resources closes the reader, including when readLine throws.
            try (BufferedReader reader = new BufferedReader(responseBody.charStream())) {
                String lineStr;
                while ((lineStr = reader.readLine()) != null) {
                    // Blank lines separate events and carry no payload, so they are skipped.
                    if (TextUtils.isEmpty(lineStr))
                        continue;
                    Log.d("zzz", "responseBody content = " + lineStr);
                    if (lineStr.contains("data:")) {
                        // Keeps the text after the first colon and trims it; for example, "data:
                        // {\"x\":1}" becomes "{\"x\":1}".
                        String data = lineStr.substring(lineStr.indexOf(":") + 1);
                        data = data.trim();

                        //结视字符串data: [DONE]
                        if (data.contains("[DONE]")) {
                            // The "[DONE]" marker is skipped rather than ending the loop, so
                            // reading stops only when readLine returns null.
                            continue;
                        }

                        AiBornApiStreamResult aibornApiStreamResult = (AiBornApiStreamResult) val$gson.fromJson(data,
                                new AiScriptFunctionManage$1$1().getType());
                        // A null parse result or a missing activity skips the chunk before
                        // anything is appended, so the builder holds only text that was also
                        // posted.
                        if (this.activity == null || aibornApiStreamResult == null) {
                            continue;
                        }

                        AiBaiduChatStreamResult aibornNewAiStreamResult = new AiBaiduChatStreamResult();
                        val$resultBuilder.append(aibornApiStreamResult.getContent());
                        aibornNewAiStreamResult.result = aibornApiStreamResult.getContent();
                        // Copies the end flag so the receiver can tell which chunk is the last
                        // one.
                        aibornNewAiStreamResult.is_end = aibornApiStreamResult.isEnd;
                        WelnoTiaPicActivity welnoTiaPicActivity = (WelnoTiaPicActivity)this.activity;
                        welnoTiaPicActivity.runOnUiThread(
                                new StreamChunkRunnable(welnoTiaPicActivity, ResultStatus.Success.code,aibornNewAiStreamResult, aibornNewAiStreamResult.result));
                    }
                    else {
                        // Each non-data line shows a toast on the current activity, if any, and sends
                        // Failure. Reading continues after it, so several such lines give several
                        // Failure updates.
                        if (this.activity != null) {
                            // The toast goes to the current foreground activity from
                            // AppContextHolder, which may not be the picture activity, and is
                            // skipped when there is none.
                            Activity context = AppContextHolder.getCurrentActivity();
                            if (context != null)
                                context.runOnUiThread(new ToastTask(context, 0));
                            PictureCallback pictureCallback = this.activity;
                            WelnoTiaPicActivity welnoTiaPicActivity = (WelnoTiaPicActivity)pictureCallback;
                            welnoTiaPicActivity.runOnUiThread(
                                    new StreamChunkRunnable(welnoTiaPicActivity, ResultStatus.Failure.code,null, ""));
                        }
                    }
                }
            }
            catch (IOException e) {
                Log.d("wdc", "responseBody.charStream()" + e.getMessage());
                e.printStackTrace();
                if (this.activity != null) {
                    // A closed socket or a cancelled stream is reported as Failure. Any other read
                    // error, including one with a null message, is reported as NetworkError.
                    if (e.getMessage() != null && (e.getMessage().contains("Socket closed") || e.getMessage().contains("stream was reset: CANCEL"))) {
                        PictureCallback pictureCallback = this.activity;
                        WelnoTiaPicActivity welnoTiaPicActivity = (WelnoTiaPicActivity)pictureCallback;
                        welnoTiaPicActivity.runOnUiThread(
                                new StreamChunkRunnable(welnoTiaPicActivity, ResultStatus.Failure.code,null, ""));
                    }
                    else {
                        PictureCallback pictureCallback = this.activity;
                        WelnoTiaPicActivity welnoTiaPicActivity = (WelnoTiaPicActivity)pictureCallback;
                        welnoTiaPicActivity.runOnUiThread(
                                new StreamChunkRunnable(welnoTiaPicActivity, ResultStatus.NetworkError.code,null, ""));
                    }
                }
            }
            // Sits after the try block, so the body is closed on both the normal path and the
            // catch path.
            responseBody.close();
        }
    }
}

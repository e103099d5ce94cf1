/*
 * Handles the response to retrying a sing task. The response string holds the old taskId at top
 * level and a param object with code, msg, and the new task id in result. On success the old
 * task's local media is carried over to the new task's path if it is not already there. Every
 * success branch hands the work to a RetryCallback, which reloads page 1 of the history.
 */
package com.fentedex.libaipicsing.ui.fragment;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.calnovik.CalnoVikManager;
import app.calnovik.DownloadCallback;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.MediaFileUtils;

import json.JsonObjectWrapper;
import json.JsonParser;

public final class RetryTaskObserver implements Observer {
    public final CalnoVikHistoryFragment fragment;

    public RetryTaskObserver(CalnoVikHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        CalnoVikHistoryFragment frag = this.fragment;
        int initialPage = CalnoVikHistoryFragment.initialPage;

        String resultStr = (String) response;

        // An empty or null response only shows a network toast.
        if (TextUtils.isEmpty(resultStr)) {
            Toast.makeText(frag.fragmentActivity, "无法连接到网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        } else {
            JsonObjectWrapper obj = JsonParser.parse(resultStr);
            JsonObjectWrapper paramObj = obj.getObject("param");
            String oldTaskId = obj.getString("taskId");
            Integer isSuccess = paramObj.getInt("code");
            int code = isSuccess;
            // Failure path: shows the server's msg if present, and reports it under
            // "retryhumantask" along with the code.
            if (code != 1) {
                String msg = paramObj.getString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(frag.fragmentActivity, msg, Toast.LENGTH_SHORT).show();
                }
                UserManage.reportRequestError("retryhumantask", msg, "&code=" + code);
            } else {
                String newTaskId = paramObj.getString("result");
                RetryCallback callback = new RetryCallback(frag);
                CalnoVikManager.OnTaskListener taskListener = CalnoVikManager.taskListener;

                String oldMediaPath = MediaFileUtils.getPicSingPath(oldTaskId);
                // If the old task has no local file, there is nothing to carry over, so the list
                // is reloaded at once.
                if (!CalnoVikManager.isFileExists(oldMediaPath)) {
                    callback.onVideoReady("");
                    return;
                }

                String newMediaPath = MediaFileUtils.getPicSingPath(newTaskId);
                // If the new task's file already exists, the copy step is skipped.
                if (CalnoVikManager.isFileExists(newMediaPath)) {
                    callback.onVideoReady(newMediaPath);
                } else {
                    // Clears anything left at the new path first, then starts a transfer whose
                    // source is the old task's media path and whose output is the new path. The
                    // RetryCallback is passed to the transfer through a DownloadCallback.
                    MediaFileUtils.deleteFile(newMediaPath);
                    FileDownParam downParam = new FileDownParam();
                    downParam.setOutPath(newMediaPath);
                    downParam.setUrl(oldMediaPath);
                    downParam.setOnFileWriteCallback(new DownloadCallback(callback));
                    MediaFileUtils.downloadWithParam(downParam);
                }
            }
        }
    }
}

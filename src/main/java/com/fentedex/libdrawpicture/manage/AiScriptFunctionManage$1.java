/*
 * Turns the body of an OkHttp call into reports to the owning manager's current dataView, always
 * through onScriptBoardResult and always returning the dataList given at construction. Each
 * non-empty body line is handled on its own. A line holding "data:" is parsed into an
 * AiBaiduChatStreamResult and reported as success. Any other line is read as JSON for error_code,
 * reported as failure and logged as an event. Transport failures and read errors also end as
 * failure reports, and a null dataView at report time silently drops the report.
 */
package com.fentedex.libdrawpicture.manage;

import android.text.TextUtils;
import android.util.Log;

import androidx.activity.PictureScanAndUiActions;
import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.AiBaiduChatStreamResult;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;

import json.JsonConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import result.ResultCode;

        public final class AiScriptFunctionManage$1 implements Callback {
            /**
             * Only the manager's dataView field is read, and it is re-read at every report, so a
             * view replaced or cleared mid-stream takes effect at once.
             */
            public final AiScriptFunctionManage manage;
            public final JsonConverter gson;
            /**
             * Handed back unchanged with every report, success or failure.
             */
            final public List dataList;

            public AiScriptFunctionManage$1(AiScriptFunctionManage manage, List dataList, JsonConverter gson) {
                this.manage = manage;
                this.dataList = dataList;
                this.gson = gson;
            }

            @Override // okhttp3.Callback
            public final void onFailure(Call call, IOException e) {
                Log.d("wdc", "onFailure");
                e.printStackTrace();
                Contact.AiVideoScriptDataView dataView = this.manage.dataView;
                if (dataView != null) {
                    // OkHttp calls this for failures before any response arrives, with empty
                    // result text and the exception's text as the message.
                    dataView.onScriptBoardResult(ResultCode.Failure.code, null, "", e.toString(), this.dataList);
                }
            }

            @Override // okhttp3.Callback
            public final void onResponse(Call call, Response response) {
                ResponseBody responseBody;
                Log.d("wdc", "onResponse");
                // A null body produces no report at all, so the view hears nothing for this call.
                if ((responseBody = response.body()) != null) {
                    try {
                        // Try-with-resources closes the reader and its char stream even when a
                        // read throws.
                        try (BufferedReader reader = new BufferedReader(responseBody.charStream())) {
                            String content;
                            while ((content = reader.readLine()) != null) {
                                // Blank lines, as sent between streamed events, are skipped.
                                if (!TextUtils.isEmpty(content)) {
                                    Log.d("wdc", "responseBody content = " + content);
                                    if (content.contains("data:")) {
                                        // The substring starts after the first colon in the line,
                                        // so the line "data: {\"result\":\"Hi\"}" yields
                                        // "{\"result\":\"Hi\"}".
                                        String contentData = content.substring(content.indexOf(":") + 1).trim();
                                        AiBaiduChatStreamResult result = this.gson.fromJson(contentData, new TypeToken<AiBaiduChatStreamResult>() {
                                        }.getType());
                                        Contact.AiVideoScriptDataView dataView = this.manage.dataView;
                                        if (dataView != null) {
                                            // One success report is sent per data line, carrying
                                            // only that line's result text.
                                            dataView.onScriptBoardResult(ResultCode.Success.code, result, result.result, "返回成功", this.dataList);
                                        }
                                    } else {
                                        // Any line without "data:" is treated as a JSON error
                                        // object.
                                        int errorCode = json.JsonParser.parse(content).getIntValue("error_code");
                                        // Codes 18 and 336501 share one path. It adds a
                                        // main-thread task to the same failure report the other
                                        // codes get.
                                        if (errorCode == 18 || errorCode == 336501) {
                                            Contact.AiVideoScriptDataView dataView = this.manage.dataView;
                                            if (dataView != null) {
                                                // OkHttp runs this callback off the main thread, so
                                                // the extra task is posted through the view
                                                // context's main executor.
                                                ContextCompat.getMainExecutor(dataView.getViewContext()).execute(new PictureScanAndUiActions(18, this));
                                                this.manage.dataView.onScriptBoardResult(ResultCode.Failure.code, null, "", "返回失败", this.dataList);
                                            }
                                        } else {
                                            Contact.AiVideoScriptDataView dataView = this.manage.dataView;
                                            if (dataView != null) {
                                                dataView.onScriptBoardResult(ResultCode.Failure.code, null, "", "返回失败", this.dataList);
                                            }
                                        }
                                        // Every non-data line is logged with its raw content,
                                        // whatever its error code.
                                        UserManage.logEventWithParam("baidubce", "&msg=" + content);
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        Log.d("wdc", new StringBuilder("responseBody.charStream()").append(e.getMessage()).toString());
                        e.printStackTrace();
                        if (this.manage.dataView != null) {
                            // A stream reset with CANCEL is reported as a plain Failure, and every
                            // other read error as NetworkError.
                            if (e.getMessage() != null && e.getMessage().contains("stream was reset: CANCEL")) {
                                this.manage.dataView.onScriptBoardResult(ResultCode.Failure.code, null, "", "返回失败", this.dataList);
                            } else {
                                this.manage.dataView.onScriptBoardResult(ResultCode.NetworkError.code, null, "", "返回失败", this.dataList);
                            }
                        }
                    }
                    // Runs after a normal end of stream and also after a caught read error.
                    responseBody.close();
                }
            }
        }

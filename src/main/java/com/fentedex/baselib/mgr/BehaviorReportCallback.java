/*
 * OkHttp callback for a behavior report request. A failure is only logged. A response body is
 * logged and then turned into one log line, "<code>_<type>", where the code is the type string of
 * the first PayEntrance or BehaviorRecord entry whose fromType matches this callback's fromType.
 */
package com.fentedex.baselib.mgr;

import androidx.activity.TextLogHelpers;

import app.feature.BehaviorRecord;
import app.feature.PayEntrance;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import textutil.FileCheck;

public final class BehaviorReportCallback implements Callback {
    public final int fromType;
    public final int type;

    public BehaviorReportCallback(int invoker, int t) {
        fromType = invoker;
        type = t;
    }

    @Override
    public final void onFailure(Call call, IOException io) {
        AppLog.log("devmeng behaviorReport onFailure -> " + io);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // ResponseBody.string() reads the whole body into memory, and it can be read only once per
        // response.
        String body = response.body().string();
        TextLogHelpers.logJoined("devmeng behaviorReport response -> ", body);

        // 拼接code的字符串
        String code1 = "";
        // PayEntrance.behaveList is searched first, and the first entry with a matching fromType
        // wins.
        for (int i = 0; i < PayEntrance.behaveList.size(); i++) {
            PayEntrance pay = PayEntrance.behaveList.get(i);
            if (pay.fromType == fromType) {
                code1 = pay.type;
                break;
            }
        }
        // BehaviorRecord.behaveList is searched only when no PayEntrance matched or the matching
        // entry's type was empty. If neither list matches, code1 stays empty and the log ends in
        // "_3" for type 3.
        if (code1.isEmpty()) {
            for (int i2 = 0; i2 < BehaviorRecord.behaveList.size(); i2++) {
                BehaviorRecord br = BehaviorRecord.behaveList.get(i2);
                if (br.fromType == fromType) {
                    code1 = br.type;
                    break;
                }
            }
        }
        AppLog.log(FileCheck.builderOf("devmeng behaviorReport 行为拼接 - ", code1, "_").append(type).toString());
    }
}

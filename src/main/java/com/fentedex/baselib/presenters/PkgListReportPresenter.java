package com.fentedex.baselib.presenters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.net.ApiConstant;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.PrefsUtils;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * User info presenter of the main page that also reports, once, the packages installed on the
 * device (the server checks them for ad and app-market sources).
 */
public final class PkgListReportPresenter extends UserInfoPresenter {

    /**
     * Main-looper handler handed to reportApp by the main page.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public PkgListReportPresenter(Contact.UserInfoDataView view) {
        super(view);
    }

    /**
     * Runs on a background thread. The package names go to the report address joined by commas;
     * "is_report_app" is stored only when the server answers.
     */
    public final void reportApp(Handler resultHandler) {
        Context context = view.getViewContext();
        StringBuilder packages = new StringBuilder();
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageInfos) {
            if (packages.length() > 0) {
                packages.append(",");
            }
            packages.append(info.packageName);
        }
        FormBody body = new FormBody.Builder()
                .add("param", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .add("pkgList", packages.toString())
                .build();
        try {
            Response response = DataService.getOkHttpClient().newCall(new okhttp3.Request.Builder().url(ApiConstant.REPORT_APP).post(body).build()).execute();
            final String result = response.body().string();
            resultHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug("reportApp result = " + result);
                    PrefsUtils.getPrefs().edit().putBoolean("is_report_app", true).apply();
                }
            });
        } catch (Exception e) {
            AppLog.error("reportApp error = " + e.getMessage());
        }
    }
}

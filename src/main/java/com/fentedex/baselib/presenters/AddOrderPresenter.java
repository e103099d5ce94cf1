/*
 * Places a purchase order after a chain of checks, then makes one of two network calls and reports
 * the outcome to an AddOrderDataView. addOrder2 stops early with a toast when WeChat pay is chosen
 * but WeChat is not installed, when there is no network, or when audit has passed but no user
 * state is stored; in the last case it also starts login. Otherwise it shows loading and either
 * calls submitOrder directly or, the first time an unregistered user taps (tracked by a
 * preference), runs attribution first and submits from its callback. submitOrder picks the
 * endpoint from the UM channel, and both observers hide loading and pass a message, the pay type,
 * flag and a code to the view.
 */
package com.fentedex.baselib.presenters;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.TextLogHelpers;
import androidx.appcompat.app.AppStateHelpers;

import com.fentedex.baselib.entities.Entity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.IApplication;

import com.fentedex.baselib.mgr.AppContextHolder;
import app.feature.ReportType;
import json.JsonParser;
import app.picture.list.BaseObserver;
import app.picture.list.UserReporter;

public class AddOrderPresenter extends UserReporter {

    /**
     * Supplies the context for the network check and the toasts, and receives the loading state
     * and order results.
     */
    public final Contact.AddOrderDataView view;

    public AddOrderPresenter(Contact.AddOrderDataView dataView) {
        super(dataView);
        this.view = dataView;
    }

    public final void addOrder2(final int goodsId,
                                final int isAgreement,
                                final String payType,
                                final String price,
                                final boolean flag) {
        // The WeChat check runs before all the others, so a missing app gets its long toast even
        // when the device is offline.
        if ("wechat".equals(payType)) {
            Activity e = AppContextHolder.getCurrentActivity();
            if (!AppInfo.isWeChatInstalled(e)) {
                e.runOnUiThread(new WechatMissingToastRunnable(e, 0));
                return;
            }
        }
        TextLogHelpers.logJoined("add order channel -> ", AppInfo.getChannel());
        if (!AppInfo.isNetworkAvailable(this.view.getViewContext())) {
            Toast.makeText(this.view.getViewContext(), "无法连接到网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // 0xffffffff is the int -1. It is both the default and the marker for "no user state
        // stored". Login is demanded only when audit has also passed.
        if (PrefsUtils.isAuditPassed() && PrefsUtils.getPrefs().getInt("user_state", 0xffffffff) == 0xffffffff) {
            Toast.makeText(this.view.getViewContext(), "请先登录", Toast.LENGTH_SHORT).show();
            ((IApplication) CustomerServiceHelper.getInstance().appHost).startLoginActivity(AppContextHolder.getCurrentActivity(), new Intent());

            AppContextHolder.getCurrentActivity();
            UserManage.logEventWithParam("audit_pay_login", new StringBuilder().append("&oppo_aia=")
                    .append(AppStateHelpers.adType)
                    .append("&audit=").append(PrefsUtils.isAuditPassed())
                    .toString());
            return;
        }
        // Loading is shown only after every early-return check has passed. It is hidden again in
        // the submitOrder observers.
        this.view.showLoading();

        // The stored flag defaults to false. It is written before attribution starts, so any later
        // tap by an unregistered user, even while attribution is still pending, goes straight to
        // submitOrder.
        if (!UserManage.isRegistered() && !Boolean.valueOf(PrefsUtils.getPrefs().getBoolean("pay_btn_register_retry", false))) {
            PrefsUtils.getPrefs().edit().putBoolean("pay_btn_register_retry", true).apply();
            // The listener is a static slot on AttributionManager. Assigning it replaces any
            // earlier listener, and this anonymous class keeps the presenter reachable until it is
            // replaced.
            AttributionManager.listener = new AttributionManager.AttributionListener() {
                @Override
                public final void onComplete() {
                    AddOrderPresenter.this.submitOrder(goodsId, isAgreement, payType, price, flag);
                }
            };
            AttributionManager.startAttribution(ReportType.Pay);

        } else {
            submitOrder(goodsId, isAgreement, payType, price, flag);
        }
    }

    /**
     * 提交订单
     *
     * @param goodsId     商品id
     * @param isAgreement 是否同意协议
     * @param payType     支付类型
     * @param price       价格
     */
    public final void submitOrder(final int goodsId,
                                  final int isAgreement,
                                  final String payType,
                                  final String price,
                                  final boolean flag) {
        String channel = AppInfo.getChannel();
        // The encrypted common-info string is what the request sends as its parameter. It is
        // decrypted here only so its contents can be logged.
        String locationCity = AttributionManager.encryptCommonInfo(this.view.getViewContext());

        String decodeData = AttributionManager.decrypt(locationCity);
        AppLog.log("下单参数 decodeData = " + decodeData);

        AppLog.log("wdc addOrder_param_channel=" + channel + ",goodsId="
                + goodsId + ",isAgreement=" + isAgreement + ",payType=" + payType + ",price=" + price + ",param=" + locationCity);

        // equals is called on the returned channel, so the channel must not be null. "my" routes
        // to addMyOrder; any other value uses addOrder with the same arguments.
        if (UserManage.getUmChannel().equals("my")) {
            subscribe(DataService.getInstanceReal().addMyOrder("talrevia",
                    channel,
                    goodsId,
                    String.valueOf(isAgreement),
                    locationCity, payType, price), new BaseObserver(this.view) {
                @Override
                public final void onFailure(String s) {
                    AddOrderPresenter.this.view.hideLoading();
                    // A transport failure reaches the view with the error text as its message and
                    // code 0.
                    AddOrderPresenter.this.view.onAddOrderResult(s, payType, flag, 0);
                    UserManage.reportError("addorder", s);
                }

                @Override
                public final void onSuccess(Object o) {
                    HttpResult result = (HttpResult) o;
                    AddOrderPresenter.this.view.hideLoading();
                    AppLog.log("wdc addOrder=" + JsonParser.toJson(result));
                    // A successful response that carries code 0 is reported as a request error and
                    // shows a failure toast. The view is still called below, receiving code 0.
                    if (result.code == 0) {
                        UserManage.reportRequestError("addorder", result.msg, "&code=0");
                        Activity mActivity = AppContextHolder.getCurrentActivity();
                        mActivity.runOnUiThread(new OrderFailureToastRunnable(mActivity, 0));
                    }
                    // With no result object the view gets result.msg. Otherwise the result is cast
                    // to Entity and its body is passed instead.
                    if (result.result == null) {
                        AddOrderPresenter.this.view.onAddOrderResult(result.msg, payType, flag, result.code);
                    } else {
                        AddOrderPresenter.this.view.onAddOrderResult(((Entity) result.result).body, payType, flag, result.code);
                    }
                }
            });
            // Returning here keeps the addOrder call below from running as well.
            return;
        }
        // Handled the same way as the addMyOrder branch, except that the code-0 toast comes from
        // OrderFailureHintRunnable, whose mode 0 shows the same text.
        subscribe(DataService.getInstanceReal().addOrder("talrevia",
                channel,
                goodsId,
                String.valueOf(isAgreement),
                locationCity,
                payType,
                price), new BaseObserver(this.view) {
            @Override
            public final void onFailure(String s) {
                AddOrderPresenter.this.view.hideLoading();
                AddOrderPresenter.this.view.onAddOrderResult(s, payType, flag, 0);
                UserManage.reportError("addorder", s);
            }

            @Override
            public final void onSuccess(Object o) {
                HttpResult result = (HttpResult) o;
                AddOrderPresenter.this.view.hideLoading();
                AppLog.log("wdc addOrder=" + JsonParser.toJson(result));
                if (result.code == 0) {
                    UserManage.reportRequestError("addorder", result.msg, "&code=0");
                    Activity activity = AppContextHolder.getCurrentActivity();
                    activity.runOnUiThread(new OrderFailureHintRunnable(activity, 0));
                }
                if (result.result == null) {
                    AddOrderPresenter.this.view.onAddOrderResult(result.msg, payType, flag, result.code);
                } else {
                    AddOrderPresenter.this.view.onAddOrderResult(((Entity) result.result).body, payType, flag, result.code);
                }
            }
        });
    }

}

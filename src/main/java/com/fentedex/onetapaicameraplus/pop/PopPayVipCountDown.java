/*
 * Shows a VIP purchase popup that fades in and out, with current, original and savings prices and
 * a minute/second countdown, and reports show, back and pay-click events. bindGoodsAndCountdown
 * fills the prices and starts a VipCountDownTimer on the shared CountDownHelper singleton. Its
 * deadline is kept in the user bean under key 10, so binding again resumes the same deadline
 * instead of restarting it. The close button, the back key and the timer's expiry all go through
 * onBackPressed, which dismisses (cancelling the timer) and finishes PayVipActivity when it is the
 * registered login callback. The pay button needs the agreement box first, then startPurchase
 * orders the activity's forever goods through its presenter.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;

import razerdp.util.animation.AnimationHelper.AnimationBuilder;
import razerdp.util.animation.AlphaConfig;

import app.picture.callback.LoginListener;

import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.presenters.AddOrderPresenter2;
import com.fentedex.baselib.utils.CountDownHelper;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.VipCountDownTimer;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.widgets.AiBoxProtocol;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPayTypeContainer;

import java.util.HashMap;
import java.lang.ref.WeakReference;

import razerdp.basepopup.BasePopupWindow;

import app.feature.PayTrackEvent;

/**
 * VIP 付费倒计时弹窗
 */

public class PopPayVipCountDown extends BasePopupWindow implements View.OnClickListener, DialogUtils.AgreeCallback {

    public TalreViaPayTypeContainer payTypeContainer;
    public TextView closeButton;
    public TextView payButton;
    public TextView currentPriceText;
    public TextView originalPriceText;
    public TextView strikePriceText;
    public TextView savingsText;
    public TextView countdownMinTens, countdownMinOnes;
    public TextView countdownSecTens, countdownSecOnes;
    public AiBoxProtocol protocolView;
    public final Context context;
    /**
     * Assigned only in bindGoodsAndCountdown, and dismiss reads it without a null check, so goods
     * must be bound before the popup is dismissed or back is pressed.
     */
    public CountDownHelper countDownHelper;



    /**
     * Keeps the context for the string lookups in bindGoodsAndCountdown.
     * CountManager.getInstance() is called only for its side effect, and the result is dropped.
     */
    public PopPayVipCountDown(Context context) {
        super(context);
        // The WeakReference is dereferenced at once, so the field holds the context strongly for
        // the popup's lifetime.
        this.context = new WeakReference<>(context).get();

        CountManager.getInstance();
        setBackgroundColor(context.getColor(R.color.black_50));
        // The content view is built from the layout here, so the view fields stay null until
        // onViewCreated binds them.
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_pay_pro_count_down);
    }

    @Override
    public final Animation onCreateShowAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public final Animation onCreateDismissAnimation() {
        AnimationBuilder builder = new AnimationBuilder();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public final void showPopupWindow() {
        // The show event is reported only after the base show call returns.
        super.showPopupWindow();
        // 上报数据
        UserManage.reportBehavior(PayTrackEvent.POP_SHOW.eventId);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        closeButton = anchorView.findViewById(2131363398);
        strikePriceText = anchorView.findViewById(R.id.textStrikePriceText);
        originalPriceText = anchorView.findViewById(R.id.textOriginalPrice);
        savingsText = anchorView.findViewById(R.id.textSaveText);
        payButton = anchorView.findViewById(R.id.purchaseButton);
        countdownMinTens = anchorView.findViewById(R.id.countdownMinTens);
        countdownSecTens = anchorView.findViewById(R.id.countdownSecTens);
        countdownSecOnes = anchorView.findViewById(R.id.countdownSecOnes);
        countdownMinOnes = anchorView.findViewById(R.id.countdownMinOnes);
        currentPriceText = anchorView.findViewById(R.id.textCurrentPrice);
        payTypeContainer = anchorView.findViewById(R.id.payTypeContainer);
        protocolView = anchorView.findViewById(R.id.boxProtocol);

        // Only these two views get the listener, so onClick handles just close and pay, both
        // behind the fast-click guard.
        closeButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    /**
     * Reports POP_BACK, then runs dismiss(), which cancels the countdown. If a login callback is
     * registered, it must be a PayVipActivity: that activity finishes with RESULT_OK and true is
     * returned. Otherwise the superclass result is returned.
     */
    @Override
    public final boolean onBackPressed() {
        // 上报数据
        UserManage.reportBehavior(PayTrackEvent.POP_BACK.eventId);
        // Dismissing first cancels the countdown before the activity can finish, so the timer
        // cannot fire onFinish into a finished activity.
        dismiss();
        LoginListener loginListener = UserManage.onLoginCallback;
        if (loginListener == null) {
            return super.onBackPressed();
        }
        // The cast assumes the registered callback is a PayVipActivity; any other LoginListener
        // would throw ClassCastException here.
        PayVipActivity activity = (PayVipActivity) loginListener;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        return true;
    }

    /**
     * 商品信息数据绑定和倒计时
     */
    public final void bindGoodsAndCountdown(GoodsEntity goodsEntity) {
        float oPrice = goodsEntity.oPrice;
        float pPrice = goodsEntity.price;
        // Prices are cut to int, not rounded. For example, price 29.9 shows "29", and with oPrice
        // 99.0 the savings are computed on the floats first, so 99.0 - 29.9 = 69.1, which shows
        // "69".
        currentPriceText.setText(String.valueOf((int) pPrice));
        strikePriceText.setText(context.getString(R.string.strike_prefix, String.valueOf((int) oPrice)));
        // The strike text and the original-price text get the same formatted string.
        originalPriceText.setText(context.getString(R.string.strike_prefix, String.valueOf((int) oPrice)));
        savingsText.setText(context.getString(R.string.text_save, String.valueOf((int) (oPrice - pPrice))));
        // 倒计时
        Activity activity = getContext();
        // Double-checked locking creates the helper once with the first activity that binds. Later
        // popups reuse that instance, along with the activity it was built with.
        if (CountDownHelper.instance == null) {
            synchronized (CountDownHelper.class) {
                if (CountDownHelper.instance == null) {
                    CountDownHelper.instance = new CountDownHelper(activity);
                }
            }
        }
        CountDownHelper helper = CountDownHelper.instance;
        // Kept on the popup so that dismiss can reach the timer stored on the helper.
        countDownHelper = helper;
        // Only the minute and second digits are shown. When the timer runs out it calls onBackPressed(), so
        // expiry acts like back: it reports POP_BACK and may finish PayVipActivity.
        CountDownHelper.CountDownListener countDownListener = new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(String countTime, String minTens, String minOnes, String secTens, String secOnes, String d, String h, String m, String s, String ms) {
                countdownMinTens.setText(minTens);
                countdownMinOnes.setText(minOnes);
                countdownSecTens.setText(secTens);
                countdownSecOnes.setText(secOnes);
            }

            @Override
            public void onFinish() {
                onBackPressed();
            }
        };

        // 结束时间按 key 10 存在用户数据中,未设置或已过期时重新计时 10 分钟
        UserBean userBean = UserManage.getUserBean();
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<Integer, Long> countDownFinishMillisMap = userBean.countDownFinishMillisMap;
        Long savedFinishMillis = countDownFinishMillisMap.get(10);
        long finishMillis;
        if (savedFinishMillis == null) {
            finishMillis = 0L;
        } else {
            finishMillis = savedFinishMillis;
        }
        long newFinishMillis;
        long remainingMillis;
        // A missing entry and a stored 0 are treated alike: a fresh 10-minute window of 600000 ms
        // starts now.
        if (finishMillis == 0L) {
            newFinishMillis = 10 * 60L * 1000L + currentTimeMillis;
            // The deadline is written back into the user bean's map, so the next bind finds it and
            // counts down to the same moment.
            countDownFinishMillisMap.put(10, newFinishMillis);
            remainingMillis = newFinishMillis - currentTimeMillis;
        } else {
            // Example: a saved deadline 240000 ms ahead gives 4:00 remaining and leaves the map
            // unchanged; a deadline already past resets to a new 600000 ms window.
            remainingMillis = finishMillis - currentTimeMillis;
            if (remainingMillis <= 0L) {
                newFinishMillis = 10 * 60L * 1000L + currentTimeMillis;
                countDownFinishMillisMap.put(10, newFinishMillis);
                remainingMillis = newFinishMillis - currentTimeMillis;
            }
        }
        Log.d("tracelog", "tracelog countDownTime millis => " + remainingMillis);
        // The timer is stored on the shared helper so that dismiss() can cancel it.
        helper.countDownTimer = new VipCountDownTimer(helper, remainingMillis, countDownListener).start();
    }


    @Override
    public final void dismiss() {
        super.dismiss();
        // 关闭弹窗取消倒计时
        CountDownHelper helper = countDownHelper;
        // The null check and the reset make a second dismiss a no-op for the timer.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
            helper.countDownTimer = null;
        }
    }

    @Override
    public final void onClick(View v) {
        // Rapid repeated taps on either button are dropped here, before any event is reported.
        if (AppStateHelpers.isFastClick(v)) return;
        if (v == closeButton) {
            onBackPressed();
        } else if (v == payButton) {
            // 上报数据
            UserManage.reportBehavior(PayTrackEvent.POP_CLICK_PAY.eventId);
            // When this returns true the purchase stops here; the user's answer arrives later
            // through onResult, which can start the purchase itself.
            if (protocolView.promptIfUnchecked(this)) return;
            startPurchase();
        }
    }

    public final void startPurchase() {
        LoginListener loginListener = UserManage.onLoginCallback;
        // Without a registered login callback there is no host activity, so nothing is ordered.
        if (loginListener == null) return;
        String payType = payTypeContainer.getPayType();
        PayVipActivity payVipActivity = (PayVipActivity) loginListener;
        // preparePurchase runs before the goods entity and the presenter are read from the
        // activity.
        payVipActivity.preparePurchase();
        GoodsEntity goodEntity = payVipActivity.binding.goodsWidget.getForeverGoodsEntity();
        AddOrderPresenter2 addOrderPresenter = payVipActivity.getPresenter();
        // The order uses the activity's forever goods, not the entity passed to
        // bindGoodsAndCountdown. The price goes as the float's string, so 29.9 becomes "29.9".
        addOrderPresenter.addOrder2(goodEntity.goodsgroupId, goodEntity.isAgreement, payType, String.valueOf(goodEntity.price), true);
    }

    @Override
    public final void onResult(boolean agree) {
        if (agree) {
            startPurchase();
        }
        // The checkbox mirrors the answer; on agreement the purchase has already started before
        // the box is ticked.
        protocolView.setCbChecked(agree);
    }
}

/*
 * Sells a points package when the user's points run out. The constructor asks PayPointsPresenter
 * for the points goods list, and onPointsGoodsResult shows it in a horizontal list with the first
 * item preselected; long-pressing an item changes the selection. Pay, after the agreement check,
 * places an order, and onAddOrderResult routes it to Alipay on a background thread or to WeChat
 * pay. onPayResult then refreshes user info whatever the outcome, and onUserInfoResult closes the
 * popup, so each finished payment ends with the popup dismissed.
 */
package com.fentedex.onetapaicameraplus.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapters.PointsGoodsAdapter;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.entities.PointsGoodsEntity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.PayPointsPresenter;
import com.fentedex.baselib.presenters.PointsGoodsCallback;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.UiActionRunnable;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.widgets.AiBoxProtocol;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPayTypeContainer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Executors;

import pay.wechat.WechatPay;

import razerdp.basepopup.BasePopupWindow;

import app.picture.list.BaseViewHolder;

import tasks.AliPayTask;

/**
 * 积分不足,付费弹窗
 */

public class PopPointsOverPay extends BasePopupWindow implements View.OnClickListener, BaseViewHolder.OnItemChildLongClickListener, Contact.PayPointsDataView, DialogUtils.AgreeCallback, WechatPay.PayResultListener, Contact.UserInfoDataView {
    /**
     * A result code of 0 ends both the goods binding and the order flow without further action.
     */
    public static final int NO_RESULT_CODE = 0;

    public TalreViaPayTypeContainer payTypeContainer;
    public ImageView closeButton;
    public TextView payButton;
    public RecyclerView goodsRecyclerView;

    public final Context context;
    public final PayPointsPresenter presenter;
    public PointsGoodsAdapter goodsAdapter;

    /**
     * Null until the goods list arrives; both pay paths read it without a check, so pay must not
     * be reachable before the list has loaded.
     */
    public PointsGoodsEntity selectedGoods;
    public AiBoxProtocol protocolView;


    public PopPointsOverPay(Activity activity) {
        super(activity);
        CountManager.getInstance();
        context = new WeakReference<>(activity).get();
        setBackgroundColor(activity.getColor(2131100093));
        presenter = new PayPointsPresenter(this);
        AppContextHolder.getCurrentActivity();
        String cid = com.fentedex.baselib.utils.AttributionManager.getEncryptedParams();
        // The request is sent before setContentView, and onPointsGoodsResult writes to
        // goodsRecyclerView. The response must therefore arrive after onViewCreated has bound the
        // views.
        presenter.subscribe(DataService.getInstanceDebug().getPointsGoodsList("talrevia", cid), new PointsGoodsCallback(presenter, this));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.pop_points_pay);
    }

    @Override
    public final void onViewCreated(View anchorView) {
        goodsRecyclerView = anchorView.findViewById(R.id.oneWeekCard);
        payTypeContainer = anchorView.findViewById(R.id.payTypeContainer);
        payButton = anchorView.findViewById(R.id.chargeButton);
        protocolView = anchorView.findViewById(R.id.boxProtocol);
        closeButton = anchorView.findViewById(R.id.clickClose);
        closeButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public final void showPopupWindow() {
        super.showPopupWindow();
    }

    @Override
    public final void onClick(View v) {
        if (v == closeButton) {
            dismiss();
        } else if (v == payButton) {
            // The order is placed directly only when the agreement box is already ticked;
            // otherwise onResult repeats the same call once the user agrees.
            if (protocolView.promptIfUnchecked(this)) return;
            String payType = payTypeContainer.getPayType();
            presenter.addOrder2(selectedGoods.goodsgroupId, 0, payType, String.valueOf(selectedGoods.price), false);
        }
    }

    @Override
    public final void onResult(boolean agree) {
        if (agree) {
            String payType = payTypeContainer.getPayType();
            presenter.addOrder2(selectedGoods.goodsgroupId, 0, payType, String.valueOf(selectedGoods.price), false);
        }
        protocolView.setCbChecked(true);
    }

    @Override
    public final void onItemChildLongClick(BaseViewHolder adapter, View view, Object item, int position) {
        // The item is cast to PointsGoodsEntity. The adapter's selected position is updated and
        // the whole list redrawn, so the highlight moves to the pressed item.
        selectedGoods = (PointsGoodsEntity) item;
        PointsGoodsAdapter pointsGoodsAdapter = goodsAdapter;
        pointsGoodsAdapter.selectedPosition = position;
        pointsGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public final Context getViewContext() {
        return context;
    }

    /**
     * Loading hooks from the presenter's view contract; this popup shows no loading state.
     */
    @Override
    public final void showLoading() {
    }

    @Override
    public final void hideLoading() {
    }

    @Override
    public final void onAddOrderResult(String orderInfo, String payType, boolean isAgreement, int resultCode) {
        // The payment is hosted by the current foreground activity, not by the popup's own
        // context.
        Activity activity = AppContextHolder.getCurrentActivity();
        if (resultCode == 0) {
            return;
        }
        WechatPay wechatPay = WechatPay.getInstance();
        // Alipay gets a result handler attached to the WechatPay singleton and marked as a points
        // payment, then runs on a new cached thread pool. Any other pay type goes through WeChat
        // with the singleton flagged as a points payment.
        if ("ali".equals(payType)) {
            WechatPay.PayResultHandler aliPayHandler = new WechatPay.PayResultHandler(activity, false, this);
            wechatPay.resultHandler = aliPayHandler;
            aliPayHandler.isPointsPay = true;
            Executors.newCachedThreadPool().execute(new AliPayTask(wechatPay, activity, orderInfo, 2));
        } else {
            wechatPay.isPointsPay = true;
            wechatPay.startPay(activity, orderInfo, this);
        }
    }

    @Override
    public final void onPointsGoodsResult(int resultCode, List<PointsGoodsEntity> goodsEntities, String errorMessage) {
        if (resultCode == NO_RESULT_CODE) {
            Activity activity = AppContextHolder.getCurrentActivity();
            // On failure a UiActionRunnable is posted to the UI thread and the list stays empty.
            activity.runOnUiThread(new UiActionRunnable(activity, 1));
            return;
        }
        // Assumes a nonzero code brings at least one item; an empty list would throw here.
        selectedGoods = goodsEntities.get(0);
        // 商品数据绑定
        goodsAdapter = new PointsGoodsAdapter(context);
        goodsAdapter.appendItems(goodsEntities);
        // Registers this popup to receive the adapter's item long-presses, which drive the
        // selection.
        goodsAdapter.itemChangeCallback = this;
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        goodsRecyclerView.setAdapter(goodsAdapter);
    }

    @Override
    public final void onUserInfoResult(UserInfoEntity userInfoEntity, String message, int errorCode, int method) {
        // Closes regardless of the user-info outcome, since it is reached only after a payment
        // result.
        dismiss();
    }

    @Override
    public final void onPayResult(boolean bSuccess) {
        // The success flag is ignored; user info is refreshed either way, and that answer closes
        // the popup.
        presenter.fetchUserInfo(this);
    }
}

package com.fentedex.onetapaicameraplus.ui;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.base.GoodsListCallback;
import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.baselib.net.ApiConstant;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.AddOrderPresenter;
import com.fentedex.baselib.utils.AttributionManager;

import java.util.List;

import okhttp3.FormBody;
import pay.wechat.WechatPay;

/**
 * VIP purchase screen: it loads the VIP goods, orders the chosen one and pays it through WeChat.
 * Opened with "fromHwAiAnswer", the intro animations are skipped; "PAY_PAGE_TITLE" replaces the
 * title. A failed goods request shows the error state.
 */
public class PayVipActivity extends BaseBindActivity<AddOrderPresenter> implements Contact.GoodsListDataView, Contact.AddOrderDataView, WechatPay.PayResultListener {

    /**
     * Set by the screen that opens this one: true when it is opened from the guide.
     */
    public static boolean fromGuide;

    public Binding binding;
    public boolean fromHwAiAnswer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GoodsEntity selectedGoods;

    @Override
    public final View createContentView() {
        binding = new Binding(this);
        return binding.root;
    }

    @Override
    public final void initData() {
        fromHwAiAnswer = getIntent().getBooleanExtra("fromHwAiAnswer", false);
        String title = getIntent().getStringExtra("PAY_PAGE_TITLE");
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        FormBody body = new FormBody.Builder()
                .add("param", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .build();
        DataService.postEnqueue(ApiConstant.BASE_URL + ApiConstant.GOODS_LIST, body, new GoodsListCallback(this));
    }

    @Override
    public final void initView() {
        binding.closeView.setOnClickListener(this);
        binding.payButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.closeView) {
            finish();
        } else if (v == binding.payButton) {
            // Nothing can be bought before the goods have loaded.
            if (selectedGoods == null) {
                return;
            }
            presenter.addOrder2(selectedGoods.goodsgroupId, selectedGoods.isAgreement, "wechat", String.valueOf(selectedGoods.price), false);
        } else if (v.getTag() instanceof GoodsEntity) {
            selectGoods((GoodsEntity) v.getTag());
        }
    }

    /**
     * Arrives on an OkHttp thread. With no goods the error state shows; otherwise every item gets
     * a row and the first one is chosen.
     */
    @Override
    public final void onGoodResult(List<GoodsEntity> goods, boolean addToTheLast, String msg, int code) {
        if (goods == null || goods.isEmpty()) {
            handler.post(new androidx.activity.k_2(24, this));
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.goodsContainer.removeAllViews();
                for (GoodsEntity entity : goods) {
                    TextView item = new TextView(PayVipActivity.this);
                    item.setTag(entity);
                    item.setGravity(Gravity.CENTER);
                    item.setText("￥" + entity.price);
                    item.setOnClickListener(PayVipActivity.this);
                    binding.goodsContainer.addView(item);
                }
                selectGoods(goods.get(0));
            }
        });
    }

    public final void selectGoods(GoodsEntity goods) {
        selectedGoods = goods;
        for (int i = 0; i < binding.goodsContainer.getChildCount(); i++) {
            View item = binding.goodsContainer.getChildAt(i);
            item.setSelected(item.getTag() == goods);
        }
    }

    /**
     * Code 0 means no order was made. Otherwise the WeChat payment starts with the order info.
     */
    @Override
    public final void onAddOrderResult(String aliInfo, String weChatInfo, boolean isWA, int code) {
        hideLoading();
        if (code == 0) {
            return;
        }
        WechatPay.getInstance().startPay(this, weChatInfo, this);
    }

    @Override
    public final void onPayResult(boolean notifyOnSuccess) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final AddOrderPresenter createPresenter() {
        return new AddOrderPresenter(this);
    }

    @Override
    public final void releaseResources() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Callback of this screen that hides the close view when it fires.
     */
    public static final class CloseViewCallback {
        public final PayVipActivity this$0;

        public CloseViewCallback(PayVipActivity activity) {
            this.this$0 = activity;
        }
    }

    /**
     * Views of the screen.
     */
    public static final class Binding {
        public final LinearLayout root;
        public final ImageView closeView;
        public final TextView titleText;
        public final LinearLayout contentView;
        public final LinearLayout goodsContainer;
        public final TextView payButton;
        public final TextView successView;
        public final ErrorStateBinding errorState;

        public Binding(PayVipActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            closeView = new ImageView(activity);
            closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            root.addView(closeView);
            titleText = new TextView(activity);
            titleText.setGravity(Gravity.CENTER);
            titleText.setText("开通会员");
            root.addView(titleText);
            contentView = new LinearLayout(activity);
            contentView.setOrientation(LinearLayout.VERTICAL);
            goodsContainer = new LinearLayout(activity);
            goodsContainer.setOrientation(LinearLayout.HORIZONTAL);
            contentView.addView(goodsContainer);
            payButton = new TextView(activity);
            payButton.setGravity(Gravity.CENTER);
            payButton.setText("立即开通");
            contentView.addView(payButton);
            root.addView(contentView);
            successView = new TextView(activity);
            successView.setVisibility(View.GONE);
            root.addView(successView);
            errorState = new ErrorStateBinding(activity);
            errorState.getRoot().setVisibility(View.GONE);
            root.addView(errorState.getRoot());
        }
    }

    /**
     * Error state shown when the goods cannot be loaded; its back button leaves the screen.
     */
    public static final class ErrorStateBinding {
        public final LinearLayout root;
        public final ImageView backButton;
        public final TextView messageText;

        public ErrorStateBinding(PayVipActivity activity) {
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            backButton = new ImageView(activity);
            backButton.setImageResource(android.R.drawable.ic_menu_revert);
            root.addView(backButton);
            messageText = new TextView(activity);
            messageText.setText("无法连接到网络，请检查网络连接");
            root.addView(messageText);
        }

        public LinearLayout getRoot() {
            return root;
        }
    }
}

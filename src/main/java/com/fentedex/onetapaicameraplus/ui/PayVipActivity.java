package com.fentedex.onetapaicameraplus.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.base.GoodsListCallback;
import com.fentedex.baselib.entities.CommentEntity;
import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.ApiConstant;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.presenters.AddOrderPresenter2;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.DialogUtils;
import com.fentedex.onetapaicameraplus.R;
import com.fentedex.onetapaicameraplus.pop.PopCountLimitRemind;
import com.fentedex.onetapaicameraplus.pop.PopPayVipCountDown;
import com.fentedex.onetapaicameraplus.widgets.AiBoxBarrageWidget;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGoodsWidget;
import com.fentedex.onetapaicameraplus.widgets.AiBoxProtocol;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.List;
import java.util.concurrent.Executors;

import app.activity.listeners.BarrageCallback;
import app.activity.listeners.DismissClickListener;
import app.activity.listeners.GoodsLoadRunnable;
import app.feature.AiFeature;
import app.feature.PayTrackEvent;
import app.picture.callback.LoginListener;
import callbacks.GoodsSelectListener;
import okhttp3.FormBody;
import pay.wechat.WechatPay;
import tasks.AliPayTask;

/**
 * VIP purchase screen. It loads the VIP goods into the goods widget (GoodsLoadRunnable), plays
 * the intro once per user over the page (the pay panel; a tap skips it), runs comments across the
 * barrage, and orders the chosen goods with the chosen pay type: WeChat through WechatPay, Alipay
 * through AliPayTask. Leaving the page first offers the forever goods in PopPayVipCountDown.
 * Extras: "fromHwAiAnswer" skips the intro; "PAY_PAGE_TITLE" (a feature's free uses ran out) shows
 * PopCountLimitRemind; "KEY_PAGE_FROM" is that feature, whose comments the barrage shows.
 */
public class PayVipActivity extends BaseBindActivity<AddOrderPresenter2> implements Contact.GoodsListDataView,
        Contact.AddOrderDataView, WechatPay.PayResultListener, GoodsSelectListener, LoginListener, DialogUtils.AgreeCallback {

    /**
     * Set by the screen that opens this one: true when it is opened from the guide.
     */
    public static boolean fromGuide;
    /**
     * Read by the barrage as it places a comment.
     */
    public static boolean isBig;

    public Binding binding;
    public boolean fromHwAiAnswer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Enabled once the goods have loaded.
     */
    public TextView payButton;
    /**
     * Why the page opened, when a feature's free uses ran out ("PAY_PAGE_TITLE").
     */
    public String remindText;
    public PopCountLimitRemind popCountLimitRemind;
    public PopPayVipCountDown popPayVipCountDown;
    /**
     * True once the intro has played to its end.
     */
    public boolean animationFinished;
    /**
     * The feature whose limit opened the page ("KEY_PAGE_FROM"), 0 for none.
     */
    public int pageFrom;

    @Override
    public final View createContentView() {
        binding = new Binding(getLayoutInflater().inflate(R.layout.activity_pay_vip, null));
        payButton = binding.payButton;
        return binding.root;
    }

    @Override
    public final void initData() {
        fromHwAiAnswer = getIntent().getBooleanExtra("fromHwAiAnswer", false);
        remindText = getIntent().getStringExtra("PAY_PAGE_TITLE");
        pageFrom = getIntent().getIntExtra("KEY_PAGE_FROM", 0);
        // PopPayVipCountDown reaches this screen through the login callback.
        UserManage.onLoginCallback = this;
        UserManage.reportBehavior(PayTrackEvent.SHOW.eventId);
        FormBody body = new FormBody.Builder()
                .add("param", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .build();
        DataService.postEnqueue(ApiConstant.BASE_URL + ApiConstant.GOODS_LIST, body, new GoodsListCallback(this));
    }

    @Override
    public final void initView() {
        binding.closeView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        payButton.setEnabled(false);
        binding.payPanel.setOnClickListener(new DismissClickListener(this));

        // The comments of the feature that sent the user here, else those of text to image.
        AiBoxBarrageWidget barrage = binding.barrage;
        List<CommentEntity> comments = barrage.commentsByCategory.get(AiFeature.getNameById(pageFrom));
        barrage.comments = comments != null ? comments : barrage.commentsByCategory.get(AiFeature.AI_DRAWING.name);
        barrage.host = new BarrageCallback(this);
        barrage.setDisplayLines(2);
        barrage.running = true;
        // the barrage's start message
        barrage.handler.sendEmptyMessage(1000);
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.closeView) {
            onBackPressed();
        } else if (v == payButton) {
            if (AppStateHelpers.isFastClick(v)) {
                return;
            }
            UserManage.reportBehavior(PayTrackEvent.CLICK_PAY.eventId);
            if (binding.protocol.promptIfUnchecked(this)) {
                return;
            }
            startPurchase();
        }
    }

    /**
     * The agreement popup's answer: the purchase goes on only on agreement.
     */
    @Override
    public final void onResult(boolean agree) {
        if (agree) {
            startPurchase();
        }
        binding.protocol.setCbChecked(agree);
    }

    /**
     * Orders the goods chosen in the goods widget with the pay type chosen there.
     */
    public final void startPurchase() {
        GoodsEntity goods = binding.goodsWidget.getSelectedGoodsEntity();
        preparePurchase();
        presenter.addOrder2(goods.goodsgroupId, goods.isAgreement, binding.goodsWidget.getVipPayType(), String.valueOf(goods.price), false);
    }

    /**
     * Before any VIP order (here or from PopPayVipCountDown): the payment is no points purchase.
     */
    public final void preparePurchase() {
        WechatPay.getInstance().isPointsPay = false;
    }

    /**
     * Arrives on an OkHttp thread. With no goods the error state shows; otherwise the goods widget
     * is filled.
     */
    @Override
    public final void onGoodResult(List<GoodsEntity> goods, boolean wxPayState, String msg, int code) {
        if (goods == null || goods.isEmpty()) {
            handler.post(new androidx.activity.CameraCaptureAndMiscActions(24, this));
            return;
        }
        handler.post(new GoodsLoadRunnable(this, wxPayState, goods));
    }

    /**
     * The goods widget's choice: the pay button shows its price.
     */
    public final void onGoodsSelected(GoodsEntity goods) {
        String price = goods.price == (int) goods.price ? String.valueOf((int) goods.price) : String.valueOf(goods.price);
        payButton.setText(getString(R.string.pay_vip_button_price, price));
    }

    /**
     * The intro is over (played, skipped or seen before): the goods are left to choose from, and
     * the intro is not played to this user again.
     */
    public final void afterVipAnim() {
        binding.payPanel.setVisibility(View.GONE);
        UserManage.getUserBean().hadVipPageAnim = true;
        UserManage.saveUserBean();
        // the first goods now shows its sale price (GoodsAdapter)
        binding.goodsWidget.goodsAdapter.notifyDataChanged();
    }

    /**
     * A tap on the intro skips it.
     */
    public final void onOverlayDismissed() {
        afterVipAnim();
    }

    /**
     * Code 0: no order was made. "ali" pays through Alipay off the main thread, any other type
     * through WeChat (which first checks that WeChat is installed).
     */
    @Override
    public final void onAddOrderResult(String orderInfo, String payType, boolean flag, int code) {
        if (code == 0) {
            return;
        }
        WechatPay wechatPay = WechatPay.getInstance();
        if ("ali".equals(payType)) {
            wechatPay.resultHandler = new WechatPay.PayResultHandler(this, flag, this);
            Executors.newCachedThreadPool().execute(new AliPayTask(wechatPay, this, orderInfo, 1));
        } else {
            wechatPay.startPay(this, orderInfo, this);
        }
    }

    @Override
    public final void onPayResult(boolean notifyOnSuccess) {
        UserManage.reportBehavior(PayTrackEvent.PAY_SUCCESS.eventId);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Leaving the page: the forever goods is offered once more, with a count-down; after that the
     * page closes.
     */
    @Override
    public void onBackPressed() {
        UserManage.reportBehavior(PayTrackEvent.CLICK_BACK.eventId);
        GoodsEntity forever = binding.goodsWidget.getForeverGoodsEntity();
        if (forever != null && popPayVipCountDown == null) {
            popPayVipCountDown = new PopPayVipCountDown(this);
            popPayVipCountDown.bindGoodsAndCountdown(forever);
            popPayVipCountDown.showPopupWindow();
            return;
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final AddOrderPresenter2 createPresenter() {
        return new AddOrderPresenter2(this);
    }

    @Override
    public final void releaseResources() {
        handler.removeCallbacksAndMessages(null);
        binding.barrage.running = false;
        binding.barrage.handler.removeCallbacksAndMessages(null);
        if (popPayVipCountDown != null && popPayVipCountDown.isShowing()) {
            popPayVipCountDown.dismiss();
        }
        if (UserManage.onLoginCallback == this) {
            UserManage.onLoginCallback = null;
        }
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
     * Views of the screen (activity_pay_vip): the page, its error state, and the intro panel over it.
     */
    public static final class Binding {
        public final View root;
        public final ImageView closeView;
        public final TextView titleText;
        public final View contentView;
        public final ViewGroup barrageContainer;
        public final AiBoxBarrageWidget barrage;
        public final AiBoxGoodsWidget goodsWidget;
        public final AiBoxProtocol protocol;
        public final TextView payButton;
        public final ErrorStateBinding errorState;
        public final View payPanel;
        public final ImageView festivalIcon;
        public final View fadeView;
        public final ImageView vipIcon;
        public final ImageView rotateIcon;
        public final ImageView flyIcon;
        public final ImageView iconTarget;
        public final TextView successView;
        public final RollingTextView foreverPriceRoll;
        public final View hintLayout;
        public final View priceLayout;
        public final RollingTextView priceRoll;
        public final View originalPriceLayout;
        public final TextView originalPriceText;

        public Binding(View root) {
            this.root = root;
            closeView = root.findViewById(R.id.pay_close);
            titleText = root.findViewById(R.id.pay_title);
            contentView = root.findViewById(R.id.pay_content);
            barrageContainer = root.findViewById(R.id.pay_barrage_container);
            barrage = root.findViewById(R.id.pay_barrage);
            goodsWidget = root.findViewById(R.id.pay_goods_widget);
            protocol = root.findViewById(R.id.pay_protocol);
            payButton = root.findViewById(R.id.pay_button);
            errorState = new ErrorStateBinding(root.findViewById(R.id.pay_error));
            payPanel = root.findViewById(R.id.pay_panel);
            festivalIcon = root.findViewById(R.id.pay_festival_icon);
            fadeView = root.findViewById(R.id.pay_fade_view);
            vipIcon = root.findViewById(R.id.pay_vip_icon);
            rotateIcon = root.findViewById(R.id.pay_rotate_icon);
            flyIcon = root.findViewById(R.id.pay_fly_icon);
            iconTarget = root.findViewById(R.id.pay_icon_target);
            successView = root.findViewById(R.id.pay_success_view);
            foreverPriceRoll = root.findViewById(R.id.pay_forever_price_roll);
            hintLayout = root.findViewById(R.id.pay_hint_layout);
            priceLayout = root.findViewById(R.id.pay_price_layout);
            priceRoll = root.findViewById(R.id.pay_price_roll);
            originalPriceLayout = root.findViewById(R.id.pay_original_price_layout);
            originalPriceText = root.findViewById(R.id.pay_original_price_text);
        }
    }

    /**
     * Error state shown when the goods cannot be loaded; its back button leaves the screen.
     */
    public static final class ErrorStateBinding {
        public final View root;
        public final ImageView backButton;

        public ErrorStateBinding(View root) {
            this.root = root;
            backButton = root.findViewById(R.id.pay_error_back);
        }

        public View getRoot() {
            return root;
        }
    }
}

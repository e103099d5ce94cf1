/*
 * Fills the pay screen's goods widget from a loaded goods list and then starts the screen's entry
 * effects. It enables the pay button, makes the first goods the default selection, records the
 * agreement and period-type-4 goods, builds a new adapter and sets the agreement text and pay-type
 * controls from the user's new-user flag. The activity is then told the default selection before
 * the list is attached. Unless fromHwAiAnswer is set, it either calls afterVipAnim at once or
 * plays the VIP icon scale-in, a delayed handler action and a festival title with a spinning icon.
 * Last, a remind popup is shown when remindText is set.
 */
package app.activity.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.home.adapters.GoodsAdapter;
import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.pop.PopCountLimitRemind;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.widgets.AiBoxGoodsWidget;
import com.fentedex.onetapaicameraplus.widgets.TalreViaPayTypeContainer;

import callbacks.GoodsSelectListener;

import java.util.Calendar;
import java.util.List;

public final class GoodsLoadRunnable implements Runnable {
    private final PayVipActivity activity;
    /**
     * Passed to the goods widget as its wx pay state at the start of run.
     */
    private final boolean wxPayState;
    /**
     * Loaded goods list; must hold at least one entry, because its first entry becomes the default
     * selection.
     */
    private final List<GoodsEntity> goods;

    public GoodsLoadRunnable(PayVipActivity activity, boolean wxPayState, List<GoodsEntity> goods) {
        this.activity = activity;
        this.wxPayState = wxPayState;
        this.goods = goods;
    }

    @Override
    public final void run() {
        activity.payButton.setEnabled(true);
        activity.binding.goodsWidget.setOnGoodsSelectListener(activity);
        activity.binding.goodsWidget.setWxPayState(wxPayState);
        AiBoxGoodsWidget goodsWidget = activity.binding.goodsWidget;
        boolean fromHwAiAnswer = activity.fromHwAiAnswer;
        // An empty list makes get(0) throw IndexOutOfBoundsException before any view work below
        // runs.
        goodsWidget.selectedGoods = goods.get(0);
        boolean hadNewUser = UserManage.getUserBean().hadNewUser;
        // One pass over the list: an entry with isAgreement 1 becomes agreementGoods and skips the
        // period check; otherwise periodType 4 makes it foreverGoods. With several matches, the
        // last one wins for each field.
        for (GoodsEntity entity : goods) {
            boolean isAgreement = entity.isAgreement == 1;
            boolean isPeriodGoods = entity.periodType == 4;
            if (isAgreement) {
                goodsWidget.agreementGoods = entity;
                continue;
            }
            if (isPeriodGoods) {
                goodsWidget.foreverGoods = entity;
            }
        }
        // A fresh adapter is built on every run and stored on the widget, so every later step uses
        // this instance.
        GoodsAdapter adapter = goodsWidget.goodsAdapter = new GoodsAdapter(goodsWidget.context, fromHwAiAnswer);
        GoodsEntity agreementGoods = goodsWidget.agreementGoods;
        // The agreement setup runs only when the widget has an agreementGoods; otherwise the
        // agreement text and pay-type views keep whatever state they already had.
        if (agreementGoods != null) {
            // New users get agreementType 1 and a text formatted with both price and oPrice;
            // everyone else gets agreementType 2 and a text with price only.
            if (hadNewUser) {
                adapter.agreementType = 1;
                goodsWidget.agreementText.setText(goodsWidget.context.getString(2131886257,
                        String.valueOf(agreementGoods.price), String.valueOf(goodsWidget.agreementGoods.oPrice)));
            } else {
                goodsWidget.agreementText.setText(goodsWidget.context.getString(2131886236, String.valueOf(agreementGoods.price)));
                goodsWidget.goodsAdapter.agreementType = 2;
            }
            // If the default selection is the agreement entry, the pay-type picker is hidden in
            // favor of the agreement text and payType is fixed to ali. Otherwise the picker shows
            // and payType follows the checked box, with ali taking precedence; if neither is
            // checked, payType stays unchanged.
            if (goodsWidget.selectedGoods.isAgreement == 1) {
                goodsWidget.payTypeContainer.setVisibility(View.GONE);
                goodsWidget.agreementText.setVisibility(View.VISIBLE);
                goodsWidget.payTypeContainer.setPayType("ali");
            } else {
                goodsWidget.agreementText.setVisibility(View.GONE);
                goodsWidget.payTypeContainer.setVisibility(View.VISIBLE);
                TalreViaPayTypeContainer payTypeContainer = goodsWidget.payTypeContainer;
                if (payTypeContainer.aliCheck.isChecked()) {
                    payTypeContainer.payType = "ali";
                } else if (payTypeContainer.wechatCheck.isChecked()) {
                    payTypeContainer.payType = "wechat";
                }
            }
        }
        // The listener is cast to PayVipActivity, which matches the activity passed to
        // setOnGoodsSelectListener at the start of run. The activity learns the default selection
        // before the adapter is filled.
        GoodsSelectListener goodsSelectListener = goodsWidget.goodsSelectListener;
        if (goodsSelectListener != null) {
            GoodsEntity selectedGoods = goodsWidget.selectedGoods;
            ((PayVipActivity) goodsSelectListener).onGoodsSelected(selectedGoods);
        }
        // Items are appended only after agreementType is decided. The adapter is then attached
        // with a default vertical LinearLayoutManager and reports item changes back to the widget.
        goodsWidget.goodsAdapter.appendItems(goods);
        goodsWidget.goodsList.setAdapter(goodsWidget.goodsAdapter);
        goodsWidget.goodsList.setLayoutManager(new LinearLayoutManager(null));
        goodsWidget.goodsAdapter.itemChangeCallback = goodsWidget;
        if (!activity.fromHwAiAnswer) {
            // When the user bean's hadVipPageAnim flag is set, the entry animation is skipped and
            // afterVipAnim runs at once; otherwise the panel and VIP icon are shown and animated
            // here.
            if (UserManage.getUserBean().hadVipPageAnim) {
                activity.afterVipAnim();
            } else {
                activity.binding.payPanel.setVisibility(View.VISIBLE);
                activity.binding.vipIcon.setVisibility(View.VISIBLE);
                ObjectAnimator vipAnimX = ObjectAnimator.ofFloat(activity.binding.vipIcon, "scaleX", 0, 1);
                ObjectAnimator vipAnimY = ObjectAnimator.ofFloat(activity.binding.vipIcon, "scaleY", 0, 1);
                ObjectAnimator vipAnimA = ObjectAnimator.ofFloat(activity.binding.vipIcon, "alpha", 0, 1);
                AnimatorSet animatorSet = new AnimatorSet();
                // Each playTogether call adds one animator with no ordering between them, so the
                // scale X, scale Y and alpha animations, each from 0 to 1, all start together and
                // share the 1200 ms duration.
                animatorSet.playTogether(vipAnimX);
                animatorSet.playTogether(vipAnimY);
                animatorSet.playTogether(vipAnimA);
                animatorSet.setDuration(1200);  // 设置时长，单位为毫秒
                animatorSet.addListener(new PayVipIconAnimator(activity));  // 设置监听
                animatorSet.start();
                // This action runs 1400 ms later, which is 200 ms after the icon animation ends;
                // the dismiss click listener cancels it if the panel is closed first.
                activity.handler.postDelayed(new androidx.activity.VideoScanAndMiscActions(27, activity), 1400);

                Calendar calendar = Calendar.getInstance();
                int month = calendar.get(Calendar.MONTH) + 1;  // 获取当前月份（注意月份从0开始，所以加1）
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);  // 获取当前日
                AppLog.debug("tvx 日期 = {" + month + "}月{" + dayOfMonth + "}日");
                String festivalStr;
                // Maps the current month and day to the festival name shown in the title. Each
                // cutoff is exclusive: 10 January stays 元旦 because 10 > 10 fails, while 20
                // November gives 双十二 because 20 > 18. December has two cutoffs: the 15th gives
                // 双十二, the 20th gives 圣诞 and the 28th gives 元旦. Months 7 and 8 have no case and
                // fall to the default 暑假.
                switch (month) {
                    case 1:
                        if (dayOfMonth > 10) {
                            festivalStr = "春节";
                        } else {
                            festivalStr = "元旦";
                        }
                        break;
                    case 2:
                        festivalStr = "春节";
                        break;
                    case 3:
                        if (dayOfMonth > 1) {
                            festivalStr = "春季";
                        } else {
                            festivalStr = "春节";
                        }
                        break;
                    case 4:
                        if (dayOfMonth > 20) {
                            festivalStr = "劳动节";
                        } else {
                            festivalStr = "春季";
                        }
                        break;
                    case 5:
                        if (dayOfMonth > 10) {
                            festivalStr = "618";
                        } else {
                            festivalStr = "劳动节";
                        }
                        break;
                    case 6:
                        if (dayOfMonth > 25) {
                            festivalStr = "暑假";
                        } else {
                            festivalStr = "618";
                        }
                        break;
                    case 9:
                        festivalStr = "中秋国庆";
                        break;
                    case 10:

                        if (dayOfMonth > 10) {
                            festivalStr = "双十一";
                        } else {
                            festivalStr = "中秋国庆";
                        }
                        break;
                    case 11:
                        if (dayOfMonth > 18) {
                            festivalStr = "双十二";
                        } else {
                            festivalStr = "双十一";
                        }
                        break;
                    case 12:
                        if (dayOfMonth > 27) {
                            festivalStr = "元旦";
                        } else if (dayOfMonth > 17) {
                            festivalStr = "圣诞";
                        } else {
                            festivalStr = "双十二";
                        }
                        break;
                    default:
                        festivalStr = "暑假";
                }
                // The title resource takes festivalStr as its only format argument.
                activity.binding.titleText.setText(activity.getString(2131886274, festivalStr));
                // Animation.RESTART has the same value, 1, as RELATIVE_TO_SELF, so the pivot is
                // the icon's own center.
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RESTART, 0.5f, Animation.RESTART, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(2000);
                // A repeat count of 1 plays the 2000 ms spin twice, 4000 ms in all, before
                // PayVipFadeAnimator gets the end callback.
                rotateAnimation.setRepeatCount(1);
                rotateAnimation.setAnimationListener(new PayVipFadeAnimator(activity));
                activity.binding.festivalIcon.startAnimation(rotateAnimation);
            }
        }

        // This check runs whichever animation branch ran above. The popup is created once, cached
        // on the activity and reused on later runs.
        if (!TextUtils.isEmpty(activity.remindText)) {
            if (activity.popCountLimitRemind == null) {
                activity.popCountLimitRemind = new PopCountLimitRemind(activity);
            }
            activity.popCountLimitRemind.showPopupWindow();
        }
    }
}

/*
 * Gates paid features using each feature's use count and limit plus the user's point balance, all
 * read from UserManage. When isFuncLimitReached blocks a use, VIP users get a points popup.
 * Everyone else goes through goPayPage, which tags the payment entrance by feature id and then
 * starts PayVipActivity for a result. showUsePermIfNeeded shows a permission popup on two channel
 * values while the user bean's hadFuncUsePerm is false.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.Intent;

import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopFuncUsePerm;
import com.fentedex.onetapaicameraplus.IApplication;
import com.fentedex.onetapaicameraplus.pop.PopPointsOverPay;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import app.feature.AiFeature;
import app.feature.PayEntrance;

public final class FuncLimitUtils {
    public static boolean isFuncLimitReached(int i) {
        int funcUseCount = UserManage.getFuncUseCount(i);
        int funcLimit = UserManage.getFuncLimit(i);
        int userPoints = UserManage.getUserBean().userPoints;
        AppLog.debug("xyz 功能使用次数  = " + funcUseCount + " 限制次数：" + funcLimit);
        // For features other than 32, a block needs both conditions. With count 3 and limit 3, 10
        // points lets the use pass, while 0 points blocks it.
        boolean z = false;
        // Feature 32 is limited by its own count only while the user has no points
        boolean z2 = i == 32;
        AppLog.debug("xyz isFuncNoPoints=" + z2 + ",userPoints=" + userPoints + ",limitCount=" + funcLimit);
        if (z2) {
            // A limit of -1 skips the check entirely. With 0 points, limit 5 and count 5, the use
            // is blocked.
            if (userPoints <= 0 && funcLimit != -1) {
                z = funcUseCount >= funcLimit;
            }
        }
        else {
            if (funcUseCount >= funcLimit) {
                z = (userPoints <= 0);
            }
        }
        AppLog.debug("xyz isFuncUseLimit=" + z);
        if (z) {
            boolean vip = UserManage.isVip();
            AppLog.debug("xyz judgeAiBoxFuncPermLimit_isVip=" + vip);
            boolean remindRedPacket = UserManage.getUserBean().hadNewUser;
            if (vip) {
                ((IApplication) CustomerServiceHelper.getInstance().appHost).getClass();
                new PopPointsOverPay(AppContextHolder.getCurrentActivity()).showPopupWindow();
            }
            else {
                goPayPage(i);
            }
        }
        return z;
    }

    public static boolean showUsePermIfNeeded(PopFuncUsePerm.OnPermConfirmListener confirmListener) {
        String umChannel = UserManage.getUmChannel();
        boolean z = umChannel.equals("oppo") || umChannel.equals("moying");
        if (z && !UserManage.getUserBean().hadFuncUsePerm) {
            PopFuncUsePerm popFuncUsePerm = new PopFuncUsePerm(AppContextHolder.getCurrentActivity());
            popFuncUsePerm.confirmListener = confirmListener;
            popFuncUsePerm.showPopupWindow();
            // Returns true when the popup was shown, and false when none was needed.
            return true;
        }
        return false;
    }

    public static void goPayPage(int i) {
        boolean isVipAndExpired;
        // frontTag records which entrance led to the pay page; ids that match no branch leave it
        // unchanged.
        if (i == AiFeature.AI_IMG_VIDEO.id) {
            UserManage.setFrontTag(PayEntrance.AI_IMG_VIDEO_ENTER.fromType);
        }
        else if (i == AiFeature.AI_MUSCLE.id) {
            UserManage.setFrontTag(PayEntrance.AI_MUSCLE_ENTER.fromType);
        }
        else if (i == AiFeature.AI_PIC_REDRAW.id) {
            UserManage.setFrontTag(PayEntrance.AI_PIC_REDRAW_ENTER.fromType);
        }
        else if (i == AiFeature.AI_PIC_ENHANCE.id) {
            UserManage.setFrontTag(PayEntrance.AI_PIC_ENHANCE_ENTER.fromType);
        }
        else if (i == AiFeature.AI_MAGIC_PAINT.id) {
            UserManage.setFrontTag(PayEntrance.AI_MP_ENTER.fromType);
        }
        else {
            // The drawing feature and ids 32 to 35 share the drawing entrance, with 33, 34 and 35
            // then switched to their own sub-entrances. Id 36 maps to the camera entrance.
            if (i == AiFeature.AI_DRAWING.id) {
                isVipAndExpired = true;
            }
            else {
                UserBean cachedUser = UserManage.cachedUser;
                isVipAndExpired = (i == 32 || i == 33 || i == 34 || i == 35);
            }
            if (isVipAndExpired) {
                int fromType = PayEntrance.AI_DRAW_ENTER.fromType;
                UserBean cachedUser2 = UserManage.cachedUser;
                if (i == 33) {
                    fromType = PayEntrance.AI_DRAW_DOWNLOAD_ENTER.fromType;
                }
                else if (i == 34) {
                    fromType = PayEntrance.AI_DRAW_DEFAULT_PROMPT_ENTER.fromType;
                }
                else if (i == 35) {
                    fromType = PayEntrance.AI_DRAW_MODULE_BORN_ENTER.fromType;
                }
                UserManage.setFrontTag(fromType);
            }
            else {
                UserBean cachedUser3 = UserManage.cachedUser;
                if (i == 36) {
                    UserManage.setFrontTag(PayEntrance.CAMERA_PIC_ENTER.fromType);
                }
            }
        }
        final CustomerServiceHelper instance = CustomerServiceHelper.getInstance();
        final Intent intent = new Intent();
        // Title and source feature go into a separate Intent, which is then copied onto the launch
        // Intent through putExtras.
        intent.putExtra("PAY_PAGE_TITLE", "免费次数已用尽");
        intent.putExtra("KEY_PAGE_FROM", i);
        final CustomerServiceHelper.AppHost appHost = instance.appHost;
        final Activity activity = AppContextHolder.getCurrentActivity();
        ((IApplication)appHost).getClass();
        final Intent intent2 = new Intent(activity, PayVipActivity.class);
        // The static flag is cleared before launch, so this opening is not counted as coming from
        // the guide.
        PayVipActivity.fromGuide = false;
        intent2.putExtras(intent);
        // Request code 1000 returns the result to the current activity's onActivityResult.
        activity.startActivityForResult(intent2, 1000);
    }
}

/*
 * Builds a vertical personal-center list entirely in the constructor, adding rows in this order:
 * version, points detail, permission settings, feedback, user agreement, masked user ID, privacy
 * policy, report, algorithm record, account cancellation, personal-info list and consent
 * withdrawal. Each row gets its own new listener object. Some listener classes are reused and told
 * apart by an int argument: FuncClickListener with 0, 1 and 2, ActionClickListener with 1 and 2,
 * and PermissionClickListener with 0 and 1. When the app channel equals the single literal
 * compared below, a debug panel is also inflated. Its views are checked and bundled into a
 * DebugPanel, its labels are filled from preferences and the user bean, and it is appended as the
 * last child.
 */
package com.fentedex.onetapaicameraplus.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopKFTeach;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.widgets.LoadingPopView;

import app.debug.DebugPanel;
import databinding.FuncItemBinding;

import java.util.HashMap;
import java.lang.ref.WeakReference;

import views.ViewFinder;

import app.ui.home.ActionClickListener;
import app.ui.home.NavigationClickListener;

import app.listeners.AgreeCancelClickListener;
import app.listeners.AuditToggleListener;
import app.listeners.ChannelClickListener;
import app.listeners.CopyCodeClickListener;
import app.listeners.FuncClickListener;
import app.listeners.LocationToggleListener;
import app.listeners.LogoutClickListener;
import app.listeners.PermissionClickListener;
import app.listeners.PersonInfoClickListener;
import app.listeners.ProtocolClickListener;
import app.listeners.ResetGuideClickListener;
import app.listeners.UmChannelClickListener;
import app.listeners.VipAnimToggleListener;

import actions.AgreementClickListener;
import actions.DebugClickListener;
import actions.FeedbackClickListener;
import actions.PrivacyClickListener;

/**
 * 个人中心功能区块
 */
public class TalreViaPersonalCenterFuncContainer extends LinearLayoutCompat {
    public static final int MODE_NONE = 0;
    /**
     * Every inflation in the constructor uses this stored context rather than getContext().
     */
    public final Context context;
    public PopKFTeach teachPopup;
    public boolean flagged;
    /**
     * The null check in the constructor always passes during construction because this field
     * starts null, so a LoadingPopView exists before the feedback row is wired.
     */
    public LoadingPopView loadingView;

    public TalreViaPersonalCenterFuncContainer(Context context) {
        this(context, null);
    }

    public TalreViaPersonalCenterFuncContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TalreViaPersonalCenterFuncContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = new WeakReference<>(context).get();
        AppInfo.getChannel();
        new HashMap<>();
        // Vertical orientation stacks the rows top to bottom in the order of the addView calls.
        setOrientation(VERTICAL);

        // 版本号
        androidx.viewpager2.widget.TwoPartBinding versionBinding =
                androidx.viewpager2.widget.TwoPartBinding.inflateFuncValue(LayoutInflater.from(this.context), this);
        ((TextView) versionBinding.secondPart).setText("当前版本");
        ((TextView) versionBinding.firstPart).setText("版本 " + AppInfo.getVersionName(this.context));
        // This uses the same listener class as the permission row below; the two rows differ only
        // in the argument, 0 versus 1.
        versionBinding.getRoot().setOnClickListener(new PermissionClickListener(0));
        addView(versionBinding.getRoot());

        // 积分明细
        FuncItemBinding bindingDetailIntegral = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingDetailIntegral.title.setText("点数明细");
        bindingDetailIntegral.root.setOnClickListener(new NavigationClickListener(1));
        addView(bindingDetailIntegral.root);

        // 权限设置
        FuncItemBinding bindingPermission = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingPermission.title.setText("权限设置");
        bindingPermission.root.setOnClickListener(new PermissionClickListener(1));
        addView(bindingPermission.root);

        // 反馈
        if (loadingView == null) {
            loadingView = new LoadingPopView(this.context);
        }
        FuncItemBinding bindingFeedBack = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingFeedBack.title.setText("客服反馈");
        bindingFeedBack.root.setOnClickListener(new FeedbackClickListener(3, this));
        addView(bindingFeedBack.root);

        // 相关协议
        FuncItemBinding bindingUserAgreement = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingUserAgreement.title.setText("用户协议");
        bindingUserAgreement.root.setOnClickListener(new AgreementClickListener(3, this));
        addView(bindingUserAgreement.root);

        // 用户编号
        String userCodeStr = UserManage.getUserCode("PersonalCenterActivity");
        androidx.viewpager2.widget.TwoPartBinding bindingUserCode =
                androidx.viewpager2.widget.TwoPartBinding.inflateFuncValue(LayoutInflater.from(this.context), this);
        ((TextView) bindingUserCode.secondPart).setText("用户ID");
        ((TextView) bindingUserCode.firstPart).setText(getFakeId(userCodeStr));
        bindingUserCode.getRoot().setOnClickListener(new CopyCodeClickListener(this, userCodeStr));
        addView(bindingUserCode.getRoot());

        // 隐私政策
        FuncItemBinding bindingPrivacyPolicy = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingPrivacyPolicy.title.setText("隐私政策");
        bindingPrivacyPolicy.root.setOnClickListener(new PrivacyClickListener(5, this));
        addView(bindingPrivacyPolicy.root);

        // 举报
        FuncItemBinding bindingReport = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingReport.title.setText("举报中心");
        // FuncClickListener is shared with the record row (2) and the debug scan-result container
        // (1); the int argument is the only difference.
        bindingReport.root.setOnClickListener(new FuncClickListener(this, 0));
        addView(bindingReport.root);

        // 备案
        FuncItemBinding bindingRecord = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingRecord.title.setText("算法备案公示");
        bindingRecord.root.setOnClickListener(new FuncClickListener(this, 2));
        addView(bindingRecord.root);

        // 注销账号
        FuncItemBinding bindingLogout = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingLogout.title.setText("注销账号");
        // ActionClickListener takes 2 here, while the debug pid container uses 1.
        bindingLogout.root.setOnClickListener(new ActionClickListener(2));
        addView(bindingLogout.root);

        // 收集个人信息清单
        FuncItemBinding bindingCollectInfoList = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingCollectInfoList.title.setText("个人信息收集清单");
        bindingCollectInfoList.root.setOnClickListener(new PersonInfoClickListener());
        addView(bindingCollectInfoList.root);

        // 撤回同意收集个人信息授权
        FuncItemBinding bindingAgreeCancel = FuncItemBinding.inflate(LayoutInflater.from(this.context), this);
        bindingAgreeCancel.title.setText("撤回同意收集个人信息授权");
        bindingAgreeCancel.root.setOnClickListener(new AgreeCancelClickListener());
        addView(bindingAgreeCancel.root);

        // Only this one channel gets the debug panel; for every other channel the list ends with
        // the consent-withdrawal row.
        if (AppInfo.getChannel().equals("moying")) { // 墨影处理
            // Not attached on inflation; it is added by the addView at the end of this block, and
            // only if every required lookup below succeeds.
            View debugContainer = LayoutInflater.from(this.context)
                    .inflate(2131558640, this, false);

            // Each of the following lookups throws NullPointerException naming the missing
            // resource, which aborts construction. Lookups whose result is discarded still perform
            // that check.
            Button chBtn = (Button) requireView(debugContainer, 2131361981);
            Button umEventBtn = (Button) requireView(debugContainer, 2131361982);
            ConstraintLayout scanResultContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131362070);
            ConstraintLayout logoutContainer = (ConstraintLayout) requireView(debugContainer, 2131362072);
            EditText tagTxt = (EditText) requireView(debugContainer, 2131362237);
            EditText contentTxt = (EditText) requireView(debugContainer, 2131362245);
            requireView(debugContainer, 2131363010);
            ConstraintLayout pidContainer = (ConstraintLayout) requireView(debugContainer, 2131363030);
            requireView(debugContainer, 2131363095);
            requireView(debugContainer, 2131363096);
            ConstraintLayout locationSetContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131363097);
            ConstraintLayout resetGuideContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131363098);
            ConstraintLayout setAuditContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131363099);
            ConstraintLayout vipAnimContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131363100);
            requireView(debugContainer, 2131363101);
            requireView(debugContainer, 2131363102);
            ConstraintLayout readAliIdContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131363103);
            ConstraintLayout protocolContainer =
                    (ConstraintLayout) requireView(debugContainer, 2131363104);
            TextView userAttr1Txt = (TextView) requireView(debugContainer, 2131363205);
            TextView locationInfoTxt = (TextView) requireView(debugContainer, 2131363206);
            requireView(debugContainer, 2131363211);
            requireView(debugContainer, 2131363234);
            requireView(debugContainer, 2131363432);
            TextView setAuditTxt = (TextView) requireView(debugContainer, 2131363450);
            TextView vipAnimInfoTxt = (TextView) requireView(debugContainer, 2131363451);
            requireView(debugContainer, 2131363455);
            requireView(debugContainer, 2131363487);
            requireView(debugContainer, 2131363508);

            LinearLayoutCompat debugRoot = (LinearLayoutCompat) debugContainer;
            // This panel object bundles the views above and is passed to the channel, audit,
            // location, VIP-animation and UmChannel listeners below.
            DebugPanel debugBinding = new DebugPanel(debugRoot, chBtn, umEventBtn,
                    scanResultContainer, logoutContainer, tagTxt, contentTxt, pidContainer,
                    locationSetContainer, resetGuideContainer, setAuditContainer, vipAnimContainer,
                    readAliIdContainer, protocolContainer, userAttr1Txt, locationInfoTxt, setAuditTxt,
                    vipAnimInfoTxt);
            UserManage.getUserBean();

            // 墨影可以更改渠道号
            umEventBtn.setOnClickListener(new UmChannelClickListener(this, debugBinding));

            // A missing "audit" key reads as 0, so a fresh install shows true. It also shows true
            // when AppStateHelpers.adType equals 1.
            setAuditTxt.setText("Debug - 设置是否是审核模式 - " + ((PrefsUtils.getPrefs().getInt(
                    "audit", 0) == 0) || AppStateHelpers.adType == 1));
            setAuditContainer.setOnClickListener(new AuditToggleListener(debugBinding));

            // A missing user_location key reads as false.
            locationInfoTxt.setText("Debug - 设置是否是一线城市 - " + PrefsUtils.getPrefs().getBoolean(
                    "user_location", false));
            locationSetContainer.setOnClickListener(new LocationToggleListener(debugBinding));

            // These labels are set only here, so they reflect the values read at construction
            // time.
            if (UserManage.getUserBean().hadVipPageAnim) {
                vipAnimInfoTxt.setText("Debug - 设置付费页动画 - " + "已展示");
            } else {
                vipAnimInfoTxt.setText("Debug - 设置付费页动画 - " + "没有展示过");
            }
            vipAnimContainer.setOnClickListener(new VipAnimToggleListener(debugBinding));

            resetGuideContainer.setOnClickListener(new ResetGuideClickListener());

            protocolContainer.setOnClickListener(new ProtocolClickListener(this));

            readAliIdContainer.setOnClickListener(new DebugClickListener(3, this));

            chBtn.setOnClickListener(new ChannelClickListener(this, debugBinding));

            logoutContainer.setOnClickListener(new LogoutClickListener(this, 0));

            scanResultContainer.setOnClickListener(new FuncClickListener(this, 1));

            pidContainer.setOnClickListener(new ActionClickListener(1));

            // String concatenation prints a null field as the text "null".
            userAttr1Txt.setText("归因渠道:" + UserManage.getUserBean().attributionWay
                    + ",功能:" + UserManage.getUserBean().attributionAdType);

            addView(debugRoot);
        }
    }

    // 查找布局中必需的子控件，缺失时抛出异常
    private static View requireView(View root, int id) {
        // getResourceName yields the package:type/entry form, so the exception names the exact
        // missing view. An ID unknown to the resources would make getResourceName itself throw
        // Resources.NotFoundException instead.
        View found = ViewFinder.findChildViewById(id, root);
        if (found == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return found;
    }

    // 隐藏用户ID的中间部分，较短的ID全部以*显示
    private String getFakeId(String rawId) {
        // The output depends on length: more than 12 characters keeps the first and last 4, 7 to
        // 12 keeps the first and last 2, and 6 or fewer becomes one asterisk per character. The
        // middle is always nine asterisks however much was hidden. For example, "ABCD12345678WXYZ"
        // gives "ABCD*********WXYZ", "12345678" gives "12*********78", "abc" gives "***" and ""
        // gives "". A null rawId throws NullPointerException at the first length() call.
        StringBuilder stringBuilder = new StringBuilder();
        if (rawId.length() > 12) {
            String realStart = rawId.substring(0, 4);
            String realEnd = rawId.substring(rawId.length() - 4);
            return realStart + "*********" + realEnd;
        } else if (rawId.length() > 6) {
            String realStart = rawId.substring(0, 2);
            String realEnd = rawId.substring(rawId.length() - 2);
            return realStart + "*********" + realEnd;
        } else {
            for (int i = 0; i < rawId.length(); i++) {
                stringBuilder.append("*");
            }
            return stringBuilder.toString();
        }
    }
}

/*
 * Shows a screen with a back button that closes it and an action text that opens
 * ArithmeticDetailActivity. createContentView inflates the layout and checks that eight views
 * exist, though the binding keeps only the root, the back button and the action text. initData
 * then attaches the click handlers, so it needs the binding set first.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppStateHelpers;

import com.fentedex.baselib.base.BaseBindActivity;

import databinding.ActivityArithmeticBinding;
import app.picture.list.UserReporter;
import views.ViewFinder;

/**
 * 算术页面
 */
public class ArithmeticActivity extends BaseBindActivity<UserReporter> {
        /**
         * Set by createContentView; initData reads its back button and action text from it.
         */
        public ActivityArithmeticBinding binding;
        public static final int DEFAULT_MODE = 0;

        /**
         * Has no body, so the base class's release hook does nothing for this screen.
         */
        @Override
        public final void releaseResources() {

        }

        /**
         * Supplies the presenter the base activity is typed on, built around this activity.
         */
        @Override
        public final UserReporter createPresenter() {
                return new UserReporter(this);
        }

        /**
         * 初始化视图
         */
        @Override
        public final void initView() {

        }

        /**
         * 加载视图
         */
        @Override
        public final View createContentView() {
                // 绑定布局中的控件，缺少必需控件时抛出异常
                View root = getLayoutInflater().inflate(2131558462, null, false);
                // missingId is updated before each lookup, so the exception names the first
                // missing view; six of the eight views are checked for presence only and not kept.
                int missingId = 2131362512;
                ImageView backView = (ImageView) ViewFinder.findChildViewById(2131362512, root);
                if (backView != null) {
                        missingId = 2131362933;
                        if ((RelativeLayout) ViewFinder.findChildViewById(2131362933, root) != null) {
                                missingId = 2131363202;
                                if ((TextView) ViewFinder.findChildViewById(2131363202, root) != null) {
                                        missingId = 2131363203;
                                        if ((TextView) ViewFinder.findChildViewById(2131363203, root) != null) {
                                                missingId = 2131363204;
                                                TextView actionView = (TextView) ViewFinder.findChildViewById(2131363204, root);
                                                if (actionView != null) {
                                                        missingId = 2131363256;
                                                        if ((TextView) ViewFinder.findChildViewById(2131363256, root) != null) {
                                                                missingId = 2131363353;
                                                                if ((TextView) ViewFinder.findChildViewById(2131363353, root) != null) {
                                                                        missingId = 2131363354;
                                                                        if ((TextView) ViewFinder.findChildViewById(2131363354, root) != null) {
                                                                                // The inflated root must be a RelativeLayout, or
                                                                                // this cast throws.
                                                                                RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                binding = new ActivityArithmeticBinding(rootLayout, backView, actionView);
                                                                                return rootLayout;
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
                // Reached only when a lookup returned null; the resource name of missingId goes
                // into the message.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * 初始化数据
         */
        @Override
        public final void initData() {
                // 返回按钮
                binding.backButton.setOnClickListener((View view) -> {
                        // 返回
                        finish();
                });

                // 添加点击事件
                binding.actionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // 防抖检查，防止重复点击
                                if (AppStateHelpers.isFastClick(v)) return;
                                // Runs only for clicks that isFastClick lets through, so a quick
                                // repeat tap does not start the detail screen twice.
                                Intent intent = new Intent(ArithmeticActivity.this, ArithmeticDetailActivity.class);
                                startActivity(intent);
                        }
                });
        }
}

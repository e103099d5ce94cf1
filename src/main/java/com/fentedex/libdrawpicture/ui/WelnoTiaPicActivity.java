/*
 * A text-to-image screen. createContentView inflates the layout, checks that every required view
 * exists and packs them into binding. initData wires the clicks, the input counter and the three
 * lists, and also sets reportManager. initView fills in an optional prompt and starts the
 * preset-word and style requests. Requests go through presenter2, and results come back through
 * the DrawingProductionView callbacks, each of which runs a runnable on the UI thread. initView
 * uses inspirationAdapter and the text watcher uses reportManager, and only initData assigns
 * either one, so initData has to run first.
 */
package com.fentedex.libdrawpicture.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppStateHelpers;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.entities.IncantationBean;
import com.fentedex.baselib.entities.PictureSizeEntity;
import com.fentedex.baselib.entities.VideoStyleEnum;
import com.fentedex.baselib.entities.aidrawpic.PictureExampleResultBean;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.Contact;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.pop.PopDrawMakingRemind;
import com.fentedex.baselib.pop.PopNetworkRemind;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.libdrawpicture.R;
import com.fentedex.onetapaicameraplus.IApplication;

import welnotia.adapter.InspirationAdapter;
import welnotia.adapter.PictureSizeAdapter;
import welnotia.adapter.VideoStyleAdapter;

import app.picture.list.BaseViewHolder;
import app.picture.list.UserReporter;

import callback.DrawingResultCallback;

import app.ui.binding.IxnoZaBinding;

import app.feature.AiFeature;

import java.lang.ref.WeakReference;
import java.util.List;

import preset.PresetInspirations;

import presenter.DrawPresenter;
import presenter.DrawTaskCallback;
import presenter.RandomIncantationCallback;
import presenter.StyleQueryCallback;

import ai.drawpic.task.DrawResultRunnable;
import ai.drawpic.task.DrawTaskStatusRunnable;

import tasks.DelayedTask;

import topbar.GuidePowerPointBinding;

import views.ViewFinder;

import common.SimpleTextWatcher;

import words.PreWordsRunnable;

/**
 * AI 文字生图页
 */
public class WelnoTiaPicActivity extends BaseBindActivity<UserReporter> implements Contact.DrawingProductionView, BaseViewHolder.OnItemLongClickListener<PictureExampleResultBean>,
        PopDrawMakingRemind.OnRemindConfirmListener, DrawingResultCallback {
    /**
     * Row of PresetInspirations.getList() used as the picture size when the user bean has no
     * pictureSizeEntity yet.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned only in createContentView; every handler below dereferences it, so none of them may
     * run before the content view is built.
     */
    public IxnoZaBinding binding;
    /**
     * While true, the submit and create clicks and the inspiration long-click return at once
     * without doing anything.
     */
    public boolean isBusy = false;
    /**
     * The three adapters are crossed with their names: sizeAdapter holds the InspirationAdapter on
     * thirdList, and inspirationAdapter holds the PictureSizeAdapter on firstList that initView
     * fills.
     */
    public VideoStyleAdapter styleAdapter;
    public InspirationAdapter sizeAdapter;
    public PictureSizeAdapter inspirationAdapter;
    /**
     * Same object the base class gets from createPresenter, kept here as its concrete type so
     * loadPreWords, subscribe and view can be reached.
     */
    public DrawPresenter presenter2;

    /**
     * CountManager singleton, set in initData; the text watcher and startCreatePicture report
     * funnel steps through it.
     */
    public CountManager reportManager;

    /**
     * 后台任务未完成，提醒等待的 弹框
     */
    public PopDrawMakingRemind drawMakingRemindPop;

    /**
     * 当前网络不好，无法加载样式提醒弹框
     */
    public PopNetworkRemind networkRemindPop;

    /**
     * Passes this activity to DrawPresenter as its view, so presenter results come back through
     * the on...Result methods below, and keeps the same instance in presenter2.
     */
    @Override
    public final UserReporter createPresenter() {
        presenter2 = new DrawPresenter(this);
        return presenter2;
    }

    /**
     * Each lookup first stores its id in id (or topId), so a failed check leaves the id of the
     * first missing view for the exception message. For example, a layout without img_refresh
     * breaks out with id = R.id.img_refresh, and the method throws "Missing required view with ID:
     * " followed by that resource name. Some views are only checked for presence and are not
     * passed to the binding.
     */
    @Override
    public final View createContentView() {
        // Inflated with no parent and without attaching, because the returned root becomes the
        // activity's content view.
        View root = getLayoutInflater().inflate(R.layout.activity_ai_draw_pic, null, false);
        int id = R.id.ai_box_points;
        // Any break from this block skips both returns and ends in the throw at the bottom,
        // reporting the resource name of the id set last.
        missingView:
        {
            AiBoxPointsView aiBoxPoints = (AiBoxPointsView) ViewFinder.findChildViewById(id, root);
            if (aiBoxPoints == null) {
                break missingView;
            }
            id = R.id.et_input_content;
            EditText etInputContent = (EditText) ViewFinder.findChildViewById(id, root);
            if (etInputContent == null) {
                break missingView;
            }
            id = R.id.img_arrows;
            ImageView imgArrows = (ImageView) ViewFinder.findChildViewById(id, root);
            if (imgArrows == null) {
                break missingView;
            }
            id = R.id.img_refresh;
            ImageView imgRefresh = (ImageView) ViewFinder.findChildViewById(id, root);
            if (imgRefresh == null) {
                break missingView;
            }
            id = R.id.ll_bottom_create_layout;
            // Checked only for presence; this view does not go into IxnoZaBinding.
            if ((LinearLayoutCompat) ViewFinder.findChildViewById(id, root) == null) {
                break missingView;
            }
            id = R.id.ll_hide_or_show_inspiration;
            LinearLayout llHideOrShowInspiration = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llHideOrShowInspiration == null) {
                break missingView;
            }
            id = R.id.ll_start_create_picture;
            LinearLayout llStartCreatePicture = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (llStartCreatePicture == null) {
                break missingView;
            }
            id = R.id.rv_draw_size_list;
            RecyclerView rvDrawSizeList = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (rvDrawSizeList == null) {
                break missingView;
            }
            id = R.id.rv_draw_style_list;
            RecyclerView rvDrawStyleList = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (rvDrawStyleList == null) {
                break missingView;
            }
            id = R.id.rv_inspiration_list;
            RecyclerView rvInspirationList = (RecyclerView) ViewFinder.findChildViewById(id, root);
            if (rvInspirationList == null) {
                break missingView;
            }
            id = R.id.top_layout;
            View topLayout = ViewFinder.findChildViewById(id, root);
            if (topLayout == null) {
                break missingView;
            }
            int topId = com.fentedex.baselib.R.id.page_back_btn;
            // Top-bar children are searched inside topLayout, not root. A break here lands on the
            // throw just after this block, which names topId through topLayout's resources.
            missingTopView:
            {
                ImageView pageBackBtn = (ImageView) ViewFinder.findChildViewById(topId, topLayout);
                if (pageBackBtn == null) {
                    break missingTopView;
                }
                topId = com.fentedex.baselib.R.id.page_right_btn1;
                ImageView pageRightBtn1 = (ImageView) ViewFinder.findChildViewById(topId, topLayout);
                if (pageRightBtn1 == null) {
                    break missingTopView;
                }
                topId = com.fentedex.baselib.R.id.page_right_btn2;
                ImageView pageRightBtn2 = (ImageView) ViewFinder.findChildViewById(topId, topLayout);
                if (pageRightBtn2 == null) {
                    break missingTopView;
                }
                topId = com.fentedex.baselib.R.id.page_right_btn3;
                ImageView pageRightBtn3 = (ImageView) ViewFinder.findChildViewById(topId, topLayout);
                if (pageRightBtn3 == null) {
                    break missingTopView;
                }
                topId = com.fentedex.baselib.R.id.tv_page_title;
                TextView tvPageTitle = (TextView) ViewFinder.findChildViewById(topId, topLayout);
                if (tvPageTitle == null) {
                    break missingTopView;
                }
                // Built only after all five top-bar views are found; the cast requires top_layout
                // to be a RelativeLayout.
                GuidePowerPointBinding topBinding = new GuidePowerPointBinding((RelativeLayout) topLayout, pageBackBtn,
                        pageRightBtn1, pageRightBtn2, pageRightBtn3, tvPageTitle);
                // These later checks break the outer label again, so failures from here on are
                // reported through id rather than topId.
                id = R.id.tv_ai_make_hint;
                if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = R.id.tv_chose_size;
                if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = R.id.tv_chose_style;
                if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = R.id.tv_clear_input;
                TextView tvClearInput = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvClearInput == null) {
                    break missingView;
                }
                id = R.id.tv_create_img;
                if ((TextView) ViewFinder.findChildViewById(id, root) == null) {
                    break missingView;
                }
                id = R.id.tv_inspiration_number;
                TextView tvInspirationNumber = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvInspirationNumber == null) {
                    break missingView;
                }
                id = R.id.tv_random_inspiration;
                TextView tvRandomInspiration = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvRandomInspiration == null) {
                    break missingView;
                }
                id = R.id.tv_refresh;
                TextView tvRefresh = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvRefresh == null) {
                    break missingView;
                }
                // The layout's root element must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout layout = (ConstraintLayout) root;
                binding = new IxnoZaBinding(layout, aiBoxPoints, etInputContent, imgArrows, imgRefresh,
                        llHideOrShowInspiration, llStartCreatePicture, rvDrawSizeList, rvDrawStyleList,
                        rvInspirationList, topBinding, tvClearInput, tvInspirationNumber, tvRandomInspiration,
                        tvRefresh);
                return layout;
            }
            throw new NullPointerException("Missing required view with ID: "
                    .concat(topLayout.getResources().getResourceName(topId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * An empty or absent KEY_PROMPT extra leaves the input as it is. Setting text here fires the
     * watcher from initData, so a passed prompt counts as funnel step 3 and updates the counter.
     * The preset-word and style requests return through onPreWordsResult and onPicStyleResult.
     */
    @Override
    public final void initView() {
        String promptText = getIntent().getStringExtra("KEY_PROMPT");
        if (!TextUtils.isEmpty(promptText)) {
            binding.inputEdit.setText(promptText);
        }

        presenter2.loadPreWords();

        // The style query is queued with StyleQueryCallback, which is given presenter2.
        DataService.getEnqueue("https://api.example/talrevia/query_img_style", new StyleQueryCallback(presenter2));
        // 设置大小列表数据
        inspirationAdapter.appendItems(PresetInspirations.getList());
    }

    /**
     * Confirm in the "task still running" popup goes to the same history page as the top bar's
     * first right button.
     */
    @Override
    public final void onConfirm() {
        CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_DRAWING.id);
    }

    /**
     * Builds the lists and listeners that the rest of the class uses, then reports funnel steps 1
     * and 2 on both funnels once for each call.
     */
    @Override
    public final void initData() {
        binding.styleBinder.backButton.setOnClickListener(this);
        binding.styleBinder.pageTitle.setText("文字生图");
        binding.styleBinder.rightButton1.setOnClickListener(this);
        binding.styleBinder.rightButton2.setVisibility(View.GONE);
        binding.styleBinder.rightButton3.setVisibility(View.GONE);
        binding.submitView.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        // 添加文本变化监听
        binding.inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            // Runs after every edit, including the setText("") calls elsewhere, so clearing the
            // input shows "0/200". A 12-character prompt shows "12/200". The counter only displays
            // the length; nothing here caps the input.
            @Override
            public final void afterTextChanged(Editable s) {
                // 获取输入的字符数量
                String str = s.toString();
                // Fires on every change while the text is non-empty, so step 3 is reported again
                // for each keystroke, not once.
                if (str.length() > 0) {
                    reportManager.reportFunnelEvent(3, CountManager.drawingFunnelId);
                    reportManager.reportFunnelEvent(3, CountManager.FUNNEL_ID_1689);
                }
                // 更新显示当前输入字数的 TextView
                binding.subtitleView.setText(String.format("%s/200", str.length()));
            }
        });

        // 设置 RecyclerView 的布局管理器和适配器 -> 灵感列表
        binding.thirdList.setLayoutManager(new LinearLayoutManager(this));
        sizeAdapter = new InspirationAdapter(this);
        binding.thirdList.setAdapter(sizeAdapter);
        binding.leftPanel.setOnClickListener(this);
        binding.tipView.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);
        sizeAdapter.itemClickCallback = this;

        // 设置 RecyclerView 的布局管理器和适配器 -> 风格列表
        binding.secondList.setLayoutManager(new GridLayoutManager(this, 3));
        // The style and size lists are both 3-column grids. Only the size list gets
        // GridSpacingDecoration, whose column math assumes that span of 3.
        styleAdapter = new VideoStyleAdapter(this);
        binding.secondList.setAdapter(styleAdapter);

        // 设置 RecyclerView 的布局管理器和适配器 -> 尺寸列表
        binding.firstList.setLayoutManager(new GridLayoutManager(this, 3));
        // 添加间距
        binding.firstList.addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(com.fentedex.baselib.R.dimen.dp_4)));
        inspirationAdapter = new PictureSizeAdapter(this);
        binding.firstList.setAdapter(inspirationAdapter);
        binding.rightPanel.setOnClickListener(this);

        // Steps 1 and 2 are reported here; step 3 comes from typing and step 4 from
        // startCreatePicture, on both funnel ids.
        reportManager = CountManager.getInstance();
        reportManager.reportFunnelEvent(1, CountManager.drawingFunnelId);
        reportManager.reportFunnelEvent(1, CountManager.FUNNEL_ID_1689);
        reportManager.reportFunnelEvent(2, CountManager.drawingFunnelId);
        reportManager.reportFunnelEvent(2, CountManager.FUNNEL_ID_1689);
    }

    /**
     * Keeps one popup instance. A call while it is showing returns at once, so repeated failures
     * don't stack popups. Otherwise the listener is replaced, so a retry uses the styleId of the
     * latest call.
     */
    public final void showNetworkRemind(int styleId) {
        if (networkRemindPop != null && networkRemindPop.isShowing()) {
            return;
        }

        if (networkRemindPop == null) {
            networkRemindPop = new PopNetworkRemind(this);
        }

        // 设置按钮回调
        networkRemindPop.listener = new PopNetworkRemind.NetworkRemindListener() {
            @Override
            public void onClose() {
            }

            // Retrying a failed drawing submission (styleId 2) sends the typed prompt again.
            @Override
            public void onRetry() {
                // Any other styleId only dismisses the popup. For 2, startCreatePicture repeats
                // all of its checks (network, limit, empty prompt) before it sends anything.
                networkRemindPop.dismiss();
                if (styleId == 2) {
                    startCreatePicture(null);
                }
            }
        };
        networkRemindPop.showPopupWindow();
    }

    /**
     * 执行生图任务
     */
    public final void startCreatePicture(PictureExampleResultBean item) {
        if (!AppInfo.isNetworkAvailable(this)) {
            Toast.makeText(this, "无法连接到网络", Toast.LENGTH_SHORT).show();
            return;
        }

        reportManager.reportChainedFunnelEvent(3, CountManager.FUNNEL_ID_1875);
        reportManager.reportFunnelEvent(4, CountManager.drawingFunnelId);
        reportManager.reportFunnelEvent(4, CountManager.FUNNEL_ID_1689);

        Context context = new WeakReference<Context>(this).get();
        // 按上次生图类型检查次数限制
        boolean limitReached;
        // The limit key depends on the last stored create type: 1 checks 34, 2 checks 35, and
        // anything else checks the AI drawing feature id. onItemLongClick writes 1 only after it
        // calls this method, so the stored type affects the next call, not the current one.
        if (PrefsUtils.getPrefs().getInt("RECORD_LAST_CREATE_PICTURE_TYPE", 0) == 1) {
            UserBean userBean = UserManage.getUserBean();
            limitReached = FuncLimitUtils.isFuncLimitReached(34);
        } else if (PrefsUtils.getPrefs().getInt("RECORD_LAST_CREATE_PICTURE_TYPE", 0) == 2) {
            UserBean userBean = UserManage.getUserBean();
            limitReached = FuncLimitUtils.isFuncLimitReached(35);
        } else {
            limitReached = FuncLimitUtils.isFuncLimitReached(AiFeature.AI_DRAWING.id);
        }
        if (limitReached) {
            Log.e("reportTest", "展示付费弹框 " + PrefsUtils.getLastRecordDrawId());
            // The payment-trigger report is sent only for non-VIP users who have a last record id.
            // The input is cleared in every limit-reached case.
            if (!UserManage.isVip() && !TextUtils.isEmpty(PrefsUtils.getLastRecordDrawId())) {
                Log.e("reportTest", "示例点击统计上报 上一个示例 id：" + PrefsUtils.getLastRecordDrawId());
                String lastRecordDrawId = PrefsUtils.getLastRecordDrawId();
                try {
                    // "a|b" splits into ["a", "b"] and both parts are reported. A value without
                    // "|" gives a one-element array, so attributionInfo[1] throws
                    // ArrayIndexOutOfBoundsException and the catch skips the report.
                    String[] attributionInfo = lastRecordDrawId.split("\\|");
                    Log.e("reportTest", "示例点击统计上报 上一个示例 promptId：" + attributionInfo[0] + "     " + attributionInfo[1]);
                    //上报点击的示例 ID（示例 ID = 分类 id + 关键词 id）
                    UserReporter.Companion.reportPaymentTrigger(attributionInfo[0], attributionInfo[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            binding.inputEdit.setText("");
            return;
        }

        String inputContent = binding.inputEdit.getText().toString();
        if (TextUtils.isEmpty(inputContent)) {
            // Empty input falls back to the field's hint, so an untouched field still sends the
            // hint text as the prompt.
            inputContent = binding.inputEdit.getHint().toString();
        }

        if (TextUtils.isEmpty(inputContent)) {
            Toast.makeText(WelnoTiaPicActivity.this, "请输入您想要的画面描述", Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断必须登录且当前没有登录的情况,直接返回
        if (AppInfo.isHuaweiChannel() && !UserManage.isLoggedOut()) {
            CustomerServiceHelper.AppHost callback = CustomerServiceHelper.getInstance().appHost;
            Intent intent = new Intent();
            ((IApplication) callback).startLoginActivity(this, intent);
            return;
        }

        // mellaZoRebornCount is zeroed and the user bean is saved before the request is built,
        // whatever the request's outcome.
        UserManage.getUserBean().mellaZoRebornCount = 0;
        UserManage.saveUserBean();
        showLoading();
        // 隐藏小键盘
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method reports itself active.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(binding.inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        VideoStyleEnum videoStyle = UserManage.getUserBean().pictureOldModel;
        PictureSizeEntity imageType = UserManage.getUserBean().pictureSizeEntity;
        // No size chosen yet: the size list's first row, which it shows as chosen.
        if (imageType == null) imageType = PresetInspirations.getList().get(DEFAULT_INDEX);

        // With no saved style, an empty string is sent as the style.
        String styleName = videoStyle == null ? "" : videoStyle.getVideoStyle().toString();

        // For a typed prompt: exampleId 0, the chosen size ratio, the style name and drawType 1.
        // For example item 57: exampleId 57, item.getProportion(), style "0" and drawType 2.
        int exampleId = item == null ? 0 : item.getId();
        String sizeRatio = item == null ? imageType.getSizeRatio() : item.getProportion();
        String style = item == null ? styleName : "0";
        int drawType = item == null ? 1 : 2;
        String acsParam = AttributionManager.getEncryptedParams();
        // Uses the long-timeout DataService instance. The two empty strings fill fixed request
        // positions.
        presenter2.subscribe(DataService.getInstanceLongTime()
                        .getStartDrawTask(acsParam, "talrevia", String.valueOf(exampleId), inputContent, sizeRatio, style,
                                "", "", String.valueOf(drawType)),
                new DrawTaskCallback(presenter2, presenter2.view, this));
    }

    /**
     * Dispatches on the identity of the clicked view; views not matched here get only the super
     * handling.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == binding.styleBinder.backButton) {
            finish();
        } else if (v == binding.submitView) {
            if (AppStateHelpers.isFastClick(v)) {
                return;
            }
            // 防止重复点击
            if (isBusy) {
                return;
            }
            // 如果检测到无网络，Toast 提示,直接返回
            if (!AppInfo.isNetworkAvailable(this)) {
                // For the random-prompt button, the network is checked before the login gate and
                // the usage limit.
                Toast.makeText(WelnoTiaPicActivity.this, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            // 判断必须登录且当前没有登录的情况,直接返回
            if (AppInfo.isHuaweiChannel() && !UserManage.isLoggedOut()) {
                CustomerServiceHelper.AppHost callback = CustomerServiceHelper.getInstance().appHost;
                Intent intent = new Intent();
                ((IApplication) callback).startLoginActivity(this, intent);
                return;
            }

            UserBean userBean = UserManage.getUserBean();
            // Limit 32 guards the random-prompt request. When it is reached, the method returns
            // with no message here.
            if (FuncLimitUtils.isFuncLimitReached(32)) {
                return;
            }
            showLoading();
            // The input is cleared before the request, so the counter reads "0/200" until
            // RandomIncantationCallback delivers a result. The category list string is passed as
            // given.
            binding.inputEdit.setText("");
            String acsParam = AttributionManager.getEncryptedParams();
            presenter2.subscribe(DataService.getInstance().getRandomIncantaion(acsParam, "talrevia", "25,26,27,28,29"),
                    new RandomIncantationCallback(presenter2, presenter2.view));
        } else if (v == binding.titleView) {
            binding.inputEdit.setText("");
        } else if (v == binding.leftPanel) {
            // Toggles the inspiration list together with its tip and close icon. backImage is
            // rotated 180 while they are hidden and 0 while they are shown.
            if (binding.thirdList.getVisibility() == View.VISIBLE) {
                binding.thirdList.setVisibility(View.GONE);
                binding.tipView.setVisibility(View.GONE);
                binding.closeImage.setVisibility(View.GONE);
                binding.backImage.setRotation(180);
            } else {
                binding.thirdList.setVisibility(View.VISIBLE);
                binding.tipView.setVisibility(View.VISIBLE);
                binding.closeImage.setVisibility(View.VISIBLE);
                binding.backImage.setRotation(0);
            }
        } else if (v == binding.tipView || v == binding.closeImage) {
            // Both the tip and the close icon reload the preset words and show loading until the
            // result arrives.
            showLoading();
            presenter2.loadPreWords();
        } else if (v == binding.rightPanel) {
            if (AppStateHelpers.isFastClick(v)) {
                return;
            }
            // 防止重复点击
            if (isBusy) {
                return;
            }
            // Same fast-click and busy guards as the random-prompt button; all further checks
            // happen inside startCreatePicture.
            startCreatePicture(null);
        } else if (v == binding.styleBinder.rightButton1) {
            CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_DRAWING.id);
        }
    }

    /**
     * Re-read on every resume, so returning to this screen shows the current welnoTiaPerPoints;
     * non-VIP users never see the points view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!UserManage.isVip()) {
            binding.pointsView.setVisibility(View.GONE);
        } else {
            binding.pointsView.setVisibility(View.VISIBLE);

            binding.pointsView.setPointsCount(UserManage.getUserBean().welnoTiaPerPoints);
        }
    }

    @Override
    public final void releaseResources() {
    }

    /**
     * The fast-click check is keyed on thirdList rather than the pressed row. The description is
     * put in the input first, so startCreatePicture's empty check sees text. The create type 1 is
     * committed synchronously after the draw call, so it only applies to later calls. The preset
     * words are then reloaded.
     */
    @Override
    public final void onItemLongClick(BaseViewHolder holder, PictureExampleResultBean data, int position) {
        if (AppStateHelpers.isFastClick(binding.thirdList) || isBusy) {
            return;
        }
        binding.inputEdit.setText(data.getDescription());
        startCreatePicture(data);
        PrefsUtils.getPrefs().edit().
                putInt("RECORD_LAST_CREATE_PICTURE_TYPE", 1).
                commit();

        showLoading();
        presenter2.loadPreWords();
    }

    @Override
    public final void onPreWordsResult(int code, String msg, List<PictureExampleResultBean> extra) {
        // runOnUiThread runs the runnable at once on the main thread and posts it otherwise. Each
        // result goes to its own runnable with this activity, and msg is dropped.
        runOnUiThread(new PreWordsRunnable(code, 1, this, extra));
    }

    @Override
    public final void onPicStyleResult(int code, String msg, List<VideoStyleEnum> extra) {
        // The style list goes to DelayedTask with this activity and the fixed value 7; msg is not
        // used.
        runOnUiThread(new DelayedTask(this, 7, extra));
    }

    @Override
    public final void onRandomInsResult(int code, String msg, List<IncantationBean> extra) {
        // Random-prompt results are handed to DrawResultRunnable with the code; msg is not passed
        // on.
        runOnUiThread(new DrawResultRunnable(this, code, extra));
    }

    @Override
    public final void onSendDrawTaskResult(int code, String msg, WelnoTiaTaskBean extra) {
        // Only the draw-task result keeps msg, passing it to DrawTaskStatusRunnable along with the
        // code and the task bean.
        runOnUiThread(new DrawTaskStatusRunnable(this, code, extra, msg));
    }

    /**
     * 创建 RecyclerView 的间距装饰器
     */
    public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Pixel size, taken from dp_4 when the decoration is created.
         */
        public final int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // getChildAdapterPosition returns -1 for a view with no adapter position. In Java -1 %
            // 3 is -1, so that view falls to the else branch and gets last-column offsets.
            if (parent.getChildAdapterPosition(view) % 3 == 0) {
                outRect.left = 0;
                outRect.right = spacing;
            } else if (parent.getChildAdapterPosition(view) % 3 == 1) {
                outRect.left = outRect.right = spacing;
            } else {
                outRect.left = spacing;
                outRect.right = 0;
            }
        }
    }

}

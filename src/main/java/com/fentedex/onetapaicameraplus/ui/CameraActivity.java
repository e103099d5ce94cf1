/*
 * A full-screen camera preview that applies live beauty, makeup and lookup-table filter effects
 * through a streaming SDK context, and saves a rotated frame to app storage and the gallery. The
 * SDK context is created in onCreate before the base class runs, and the preview window, settings
 * and effect objects are built from it in initData. initView and onResume then connect and start
 * preview, while onPause, releaseCapture and releaseResources stop it and detach callbacks. Picks
 * made in the beauty and filter fragments arrive as EventBus events and are written as parameters
 * onto beautyFx. The "more" dialog shares the same SDK context and is tuned once the device
 * reports its zoom, exposure and flash capabilities.
 */
package com.fentedex.onetapaicameraplus.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.FuncLimitUtils;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.pop.PopSaveRemind;
import com.fentedex.onetapaicameraplus.utils.AppSettings;
import com.fentedex.onetapaicameraplus.utils.CancelListener;
import com.fentedex.onetapaicameraplus.utils.DismissListener;
import com.fentedex.onetapaicameraplus.utils.ExposureButtonListener;
import com.fentedex.onetapaicameraplus.utils.ExposureSeekListener;
import com.fentedex.onetapaicameraplus.utils.FlashToggleListener;
import com.fentedex.onetapaicameraplus.utils.ModeToggleListener;
import com.fentedex.onetapaicameraplus.utils.ShowListener;
import com.fentedex.onetapaicameraplus.utils.TopMoreDialog;
import com.fentedex.onetapaicameraplus.utils.TopMoreTouchListener;
import com.fentedex.onetapaicameraplus.utils.ZoomButtonListener;
import com.fentedex.onetapaicameraplus.utils.ZoomSeekListener;
import com.fentedex.onetapaicameraplus.widgets.AiMpExpandFuncView;
import com.fentedex.onetapaicameraplus.widgets.MagicProgress;
import com.fentedex.onetapaicameraplus.widgets.VerticalSeekBar;
import com.meicam.sdk.NvsCaptureVideoFx;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsLiveWindowExt;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsVideoFrameInfo;

import app.home.adapters.BeautyOptionAdapter;

import app.camera.filter.BeautyItem;
import app.camera.filter.FilterType;

import com.fentedex.baselib.mgr.AppContextHolder;

import databinding.CameraBinding;

import effects.FxHelper;

import app.ui.home.ChatTypeFragment;
import app.ui.home.ChatTypeSelectFragment;

import app.imagesave.ImageSaver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Executors;

import app.activity.listeners.BeautyIntensityListener;
import app.activity.listeners.FocusTouchListener;
import app.activity.listeners.OrientationWatcher;
import app.activity.listeners.PreviewResizer;
import app.activity.listeners.SaveRemindCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.picture.list.UserReporter;

import razerdp.basepopup.BasePopupWindow;

import app.listeners.DensityUtil;

import views.ViewFinder;

/**
 * Both SDK callback interfaces are registered in initView and cleared in releaseCapture, so device
 * and picture events reach this activity only between those two calls.
 */
public class CameraActivity extends BaseBindActivity<UserReporter> implements NvsStreamingContext.CaptureDeviceCallback, NvsStreamingContext.CapturedPictureCallback {

    /**
     * The chosen SDK preview view, either the plain or the extended live window; initView uses its
     * runtime type to decide which connect call to make.
     */
    public View previewView;
    public AppSettings settings;
    /**
     * Rotation applied to sourceBitmap when a photo is saved; 0 and 180 leave the bitmap as it is.
     */
    public int rotationDegrees;
    /**
     * Capture device index passed to startCapturePreview, toggled between 0 and 1 by the switch
     * button; it starts at 1, and the flash control is enabled only when it is 0.
     */
    public int cameraId = 1;
    /**
     * Guards against double taps while the camera switches; set before startPreview(true) and
     * cleared by onCaptureDevicePreviewStarted or when starting the preview fails.
     */
    public boolean switchingCamera;
    /**
     * Drives the frame-rate readout; it holds the activity weakly so delayed messages left in the
     * queue do not keep a finished activity reachable.
     */
    public static final class CameraHandler extends Handler {
        public final WeakReference<CameraActivity> activityRef;
        public CameraHandler(CameraActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cleared reference means the activity is gone, so the message is dropped and the
            // refresh loop ends.
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            CameraActivity activity = activityRef.get();
            switch (msg.what) {
                case MSG_NOTICE:// 刷新帧率
                    // refreshFrameRate posts the next MSG_NOTICE itself, so one posted message
                    // keeps the readout updating every 500 ms until the queue is cleared.
                    refreshFrameRate(activity);
                    break;
                default:
                    break;
            }
        }
    }
    public AlphaAnimation fadeAnimation;
    /**
     * Funnel-event reporter, used at screen entry and on each AI button tap.
     */
    public CountManager tracker;
    /**
     * Path of the most recent save attempt; empty means nothing has been saved in this session.
     * showSaveRemind compares it with the stored tkPhotoPath to decide whether the current result
     * is already saved.
     */
    public String photoPath = "";
    /**
     * Frame that the save path rotates by rotationDegrees and writes as JPEG on a background
     * thread.
     */
    public Bitmap sourceBitmap;

    /**
     * Message code used only by the frame-rate loop in CameraHandler.
     */
    private static final int MSG_NOTICE = 1001;
    public CameraHandler handler;
    /**
     * Enabled in initData only if the device can report orientation, and disabled again in
     * releaseResources.
     */
    public OrientationWatcher orientationListener;//设备方向监听类
    /**
     * Built once by initMoreDialog; onCaptureDeviceCapsReady configures its seek bars, and
     * updateFlashButton changes its flash icon and enabled state.
     */
    public TopMoreDialog moreDialog;
    /**
     * Assigned in onCreate before super.onCreate; initData, onPause and onResume use it without a
     * null check, so those calls depend on that early assignment.
     */
    public NvsStreamingContext streamingContext;

    /**
     * The beauty option whose last float parameter last drove the intensity bar, or a placeholder
     * named 滤镜 after a filter is chosen; BeautyIntensityListener receives the activity and can
     * read it.
     */
    public BeautyItem.BeautyOption pendingEffect;
    public FxHelper effectHelper;
    /**
     * Capture effect that receives every beauty, makeup and lookup-table parameter sent from the
     * fragments; event handlers return or skip work while it is null.
     */
    public NvsCaptureVideoFx beautyFx;
    public NvsCaptureVideoFx filterFx;
    /**
     * Reset to false before each preview start and set from the device capabilities once they are
     * reported.
     */
    public boolean autoFocusSupported;

    public static final int INITIAL_CODE = 0;
    public CameraBinding binding;
    /**
     * Presenter created for the base activity and bound to this screen.
     */
    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }
    @Override
    public final View createContentView() {
        // Inflates the layout and then checks each required child in order, with i holding the ID
        // being checked. If any lookup returns null, the loop falls through to the exception,
        // which names the first missing view.
        View inflate = getLayoutInflater().inflate(2131558463, null, false);
        int i = 2131361916;
        AiMpExpandFuncView aiExpand = ViewFinder.findChildViewById(i, inflate);
        if (aiExpand != null) {
            i = 2131361965;
            // This ID is checked for presence only; onClick later uses the same ID as the
            // container that the beauty and filter fragments replace.
            if (ViewFinder.findChildViewById(i, inflate) != null) {
                i = 2131362014;
                TextView textBeauty = ViewFinder.findChildViewById(i, inflate);
                if (textBeauty != null) {
                    i = 2131362015;
                    TextView textFilter = ViewFinder.findChildViewById(i, inflate);
                    if (textFilter != null) {
                        // The root view is cast without a check, so the layout's top element has
                        // to be a ConstraintLayout.
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        i = 2131362090;
                        // Five IDs in this chain are checked only for presence and are not passed
                        // to the binding; removing one from the layout still fails inflation here.
                        if (ViewFinder.findChildViewById(i, inflate) != null) {
                            i = 2131362095;
                            if (ViewFinder.findChildViewById(i, inflate) != null) {
                                i = 2131362317;
                                ConstraintLayout bannerContainer = ViewFinder.findChildViewById(i, inflate);
                                if (bannerContainer != null) {
                                    i = 2131362318;
                                    FrameLayout aiButton = ViewFinder.findChildViewById(i, inflate);
                                    if (aiButton != null) {
                                        i = 2131362485;
                                        ImageView iconClose = ViewFinder.findChildViewById(i, inflate);
                                        if (iconClose != null) {
                                            i = 2131362576;
                                            ImageView iconExit = ViewFinder.findChildViewById(i, inflate);
                                            if (iconExit != null) {
                                                i = 2131362578;
                                                ImageView optionIcon = ViewFinder.findChildViewById(i, inflate);
                                                if (optionIcon != null) {
                                                    i = 2131362581;
                                                    ImageView moreButton = ViewFinder.findChildViewById(i, inflate);
                                                    if (moreButton != null) {
                                                        i = 2131362582;
                                                        ImageView toolIcon = ViewFinder.findChildViewById(i, inflate);
                                                        if (toolIcon != null) {
                                                            i = 2131362586;
                                                            TextView iconSwitch = ViewFinder.findChildViewById(i, inflate);
                                                            if (iconSwitch != null) {
                                                                i = 2131362587;
                                                                ImageView actionIcon = ViewFinder.findChildViewById(i, inflate);
                                                                if (actionIcon != null) {
                                                                    i = 2131362632;
                                                                    LinearLayout saveButton = ViewFinder.findChildViewById(i, inflate);
                                                                    if (saveButton != null) {
                                                                        i = 2131362636;
                                                                        LinearLayout saveListButton = ViewFinder.findChildViewById(i, inflate);
                                                                        if (saveListButton != null) {
                                                                            i = 2131362656;
                                                                            LinearLayout extraLayout = ViewFinder.findChildViewById(i, inflate);
                                                                            if (extraLayout != null) {
                                                                                i = 2131362677;
                                                                                NvsLiveWindow surfaceView = ViewFinder.findChildViewById(i, inflate);
                                                                                if (surfaceView != null) {
                                                                                    i = 2131362678;
                                                                                    NvsLiveWindowExt surfaceViewExt = ViewFinder.findChildViewById(i, inflate);
                                                                                    if (surfaceViewExt != null) {
                                                                                        i = 2131362721;
                                                                                        MagicProgress videoProgressBar = ViewFinder.findChildViewById(i, inflate);
                                                                                        if (videoProgressBar != null) {
                                                                                            i = 2131362930;
                                                                                            ConstraintLayout tipTopPanel = ViewFinder.findChildViewById(i, inflate);
                                                                                            if (tipTopPanel != null) {
                                                                                                i = 2131363171;
                                                                                                if (ViewFinder.findChildViewById(i, inflate) != null) {
                                                                                                    i = 2131363209;
                                                                                                    TextView filterNameText = ViewFinder.findChildViewById(i, inflate);
                                                                                                    if (filterNameText != null) {
                                                                                                        i = 2131363288;
                                                                                                        TextView fpsText = ViewFinder.findChildViewById(i, inflate);
                                                                                                        if (fpsText != null) {
                                                                                                            i = 2131363405;
                                                                                                            if (ViewFinder.findChildViewById(i, inflate) != null) {
                                                                                                                i = 2131363473;
                                                                                                                TextView labelText = ViewFinder.findChildViewById(i, inflate);
                                                                                                                if (labelText != null) {
                                                                                                                    i = 2131363501;
                                                                                                                    TextView infoText = ViewFinder.findChildViewById(i, inflate);
                                                                                                                    if (infoText != null) {
                                                                                                                        // The binding receives the root and 23 child views
                                                                                                                        // in constructor order; reordering arguments would
                                                                                                                        // bind views to the wrong fields without a compile
                                                                                                                        // error wherever the types match.
                                                                                                                        binding = new CameraBinding(root, aiExpand, textBeauty, textFilter, bannerContainer, aiButton, iconClose, iconExit, optionIcon, moreButton, toolIcon, iconSwitch, actionIcon, saveButton, saveListButton, extraLayout, surfaceView, surfaceViewExt, videoProgressBar, tipTopPanel, filterNameText, fpsText, labelText, infoText);
                                                                                                                        return root;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; i still holds that view's ID, so the
        // message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    @Override
    public final void initData() {
        // 漏斗事件上报
        tracker = CountManager.getInstance();
        // Step 1 of both funnels is reported on every screen entry; the AI button reports step 2
        // and the use-count steps.
        tracker.reportFunnelEvent(1, CountManager.FUNNEL_ID_1866);
        tracker.reportFunnelEvent(1, CountManager.FUNNEL_ID_1867);
        // Registration is paired with unregister in releaseResources; until then the three onEvent
        // methods receive beauty, filter and page-clear events on the main thread.
        EventBus.getDefault().register(this);

        // 开始创建
        WebView webView = AppInfo.webView;
        // One specific device model gets the extended live window, and every other model gets the
        // plain one; initView branches on which of the two was chosen.
        if (TextUtils.equals(Build.MODEL, "SCL-CL00")) {
            previewView = binding.surfaceViewExt;
        } else {
            previewView = binding.surfaceView;
        }
        previewView.setVisibility(View.VISIBLE);

        handler = new CameraHandler(this);
        // 读取保存的设置，没有则新建
        if (AppSettings.instance == null) {
            synchronized (AppSettings.class) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppContextHolder.context);
                Object saved = null;
                try {
                    String string = preferences.getString("paramter", "");
                    // An absent or empty stored string skips decoding, which leaves saved null so
                    // that fresh defaults are created below.
                    if (string != null && !string.equals("")) {
                        byte[] bytes = Base64.decode(string.getBytes(), Base64.DEFAULT);
                        ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
                        ObjectInputStream objectStream = new ObjectInputStream(byteStream);
                        Object object = objectStream.readObject();
                        byteStream.close();
                        objectStream.close();
                        saved = object;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppSettings.instance = (AppSettings) saved;
                if (AppSettings.instance == null) {
                    AppSettings.instance = new AppSettings();
                }
            }
        }
        settings = AppSettings.instance;

        // Built here so the dialog already exists when a tap on moreButton or an
        // onCaptureDeviceCapsReady call arrives.
        initMoreDialog();
        int density = DensityUtil.density;
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int height = outMetrics.heightPixels;

        WindowManager wm2 = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics2 = new DisplayMetrics();
        wm2.getDefaultDisplay().getMetrics(outMetrics2);
        int width = outMetrics2.widthPixels;
        // Height a 9:16 preview would need at full screen width, using integer division first. For
        // example, width 1080 gives 1080/9 = 120 and 120 × 16 = 1920, while width 1079 gives 119 ×
        // 16 = 1904.
        int previewHeight = width / 9 * 16;
        if (previewHeight < height) {
            // When the screen is taller than that 16:9 height, for example 2340 > 1920, resizing
            // is posted so it runs after the view has been laid out, and it receives both heights.
            previewView.post(new PreviewResizer(this, height, previewHeight));
        } else {
            //把宽度 设置为MATCH_PARENT
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) previewView.getLayoutParams();
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
            previewView.setLayoutParams(param);
            binding.bannerContainer.setBackgroundColor(Color.TRANSPARENT);
        }

        // 预览的时候，先移除全部特效
        streamingContext.removeAllCaptureVideoFx();
        // Fade from fully opaque to invisible over one second, holding the final state.
        fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setDuration(1000);
        fadeAnimation.setFillAfter(true);
        // The helper works on the same SDK context and receives the saved enabled flag; beautyFx
        // and filterFx are each created through it only if not already set.
        effectHelper = new FxHelper(streamingContext, settings.enabled);
        if (beautyFx == null) {
            beautyFx = effectHelper.createCaptureFx();
        }
        if (filterFx == null) {
            filterFx = effectHelper.createCaptureFx();
        }
        // 配置美颜特效参数
        if (effectHelper.fx != null) {
            effectHelper.fx.setBooleanVal("Beauty Effect", true);
        }
        if (effectHelper.fx != null) {
            effectHelper.fx.setBooleanVal("Advanced Beauty Enable", true);
        }
        if (effectHelper.fx != null) {
            effectHelper.fx.setBooleanVal("Beauty Shape", true);
        }
        if (effectHelper.fx != null) {
            effectHelper.fx.setBooleanVal("Face Mesh Internal Enabled", true);
        }
        if (beautyFx != null) {
            // Advanced beauty starts at zero intensity, so the preview shows no smoothing until an
            // option sets a value.
            beautyFx.setFloatVal("Advanced Beauty Intensity", 0);
        }
        // Touches on the preview go to the focus listener, which receives the activity and can
        // read autoFocusSupported.
        previewView.setOnTouchListener(new FocusTouchListener(this));

        // All of these buttons share this activity's onClick, which tells them apart by comparing
        // view identity with the binding fields.
        binding.moreButton.setOnClickListener(this);
        binding.iconExit.setOnClickListener(this);
        binding.iconSwitch.setOnClickListener(this);
        binding.aiButton.setOnClickListener(this);
        binding.iconClose.setOnClickListener(this);
        binding.textFilter.setOnClickListener(this);
        binding.textBeauty.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.saveListButton.setOnClickListener(this);

        orientationListener = new OrientationWatcher(this, this);
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        // The bar runs from 0 to 100, matching how the event handlers map effect values: 1.0
        // becomes 100 and 0.6 becomes 60.
        binding.videoProgressBar.setMax(100);
        binding.videoProgressBar.setPointEnable(true);
        binding.videoProgressBar.setBreakProgress(0);
        binding.videoProgressBar.setShowBreak(false);
        binding.videoProgressBar.setOnProgressChangeListener(new BeautyIntensityListener(this));
    }
    @Override
    public final void releaseResources() {
        EventBus.getDefault().unregister(this);
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        releaseCapture();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);

        // 更多
        if (v == binding.moreButton) {
            // When the dialog is absent or hidden, it is set up and shown; otherwise this tap
            // closes it.
            if (moreDialog.dialog == null || !moreDialog.dialog.isShowing()) {
                Dialog dialog = moreDialog.dialog;
                if (dialog != null && dialog.getWindow() != null) {
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    // Assigning the flags value rather than OR-ing it replaces all window flags
                    // with dim-behind only, and with a dim amount of 0 the screen behind stays
                    // undimmed.
                    attributes.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.dimAmount = 0f;
                    dialog.getWindow().setAttributes(attributes);
                    dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(dialog.getContext(), 2131100872));
                    dialog.show();
                }
            } else {
                moreDialog.dialog.dismiss();
            }
        }
        // 退出页面
        else if (v == binding.iconExit) {
            // The capture context is released before finish so preview and effects stop right away
            // rather than waiting for later lifecycle callbacks.
            releaseCapture();
            finish();
        }
        // 切换相机
        else if (v == binding.iconSwitch) {
            // A switch already in progress is ignored until onCaptureDevicePreviewStarted or a
            // failed start clears the flag.
            if (switchingCamera) return;
            if (cameraId == 0) {
                cameraId = 1;
            } else {
                cameraId = 0;
            }
            switchingCamera = true;
            // Forcing a restart is needed because the engine is already previewing, and a
            // non-forced call would keep the old device running.
            startPreview(true);
            updateFlashButton(cameraId != 1);
        }
        else if (v == binding.aiButton) {
            tracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1866);
            tracker.reportFunnelEvent(2, CountManager.FUNNEL_ID_1867);
            // 按使用次数上报漏斗事件
            UserManage.getUserBean().talreViaUseCount++;
            UserManage.saveUserBean();
            int talreViaUseCount = UserManage.getUserBean().talreViaUseCount;
            if (talreViaUseCount == 1) {
                tracker.reportFunnelEvent(4, CountManager.FUNNEL_ID_1867);
            } else if (talreViaUseCount == 3) {
                tracker.reportFunnelEvent(5, CountManager.FUNNEL_ID_1867);
            } else if (talreViaUseCount == 5) {
                tracker.reportFunnelEvent(6, CountManager.FUNNEL_ID_1867);
            } else if (talreViaUseCount == 10) {
                tracker.reportFunnelEvent(7, CountManager.FUNNEL_ID_1867);
            }

            // The follow-up work runs on a new cached thread pool, off the main thread, and
            // nothing here waits for its result.
            Executors.newCachedThreadPool().submit(new androidx.activity.CameraCaptureAndMiscActions(23, this));
        } else if (v == binding.iconClose) {
            showSaveRemind();
        } else if (v == binding.textFilter) {
            // The filter panel is created once, tagged and placed in the shared container; later
            // taps find it by tag and only show it again.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_filter_tag");
            FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction transaction = ft.beginTransaction();
            if (fragment == null) {
                fragment = new ChatTypeSelectFragment();
                fragment.setArguments(new Bundle());
                transaction.replace(2131361965, fragment, "fragment_filter_tag");
            }
            transaction.setCustomAnimations(2130772022, 2130772023, 0, 0);
            transaction.show(fragment);
            transaction.commit();
        } else if (v == binding.textBeauty) {
            // The beauty panel follows the same pattern under its own tag, in the same container
            // as the filter panel.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_beauty_tag");
            FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction transaction = ft.beginTransaction();
            if (fragment == null) {
                fragment = new ChatTypeFragment();
                fragment.setArguments(new Bundle());
                transaction.replace(2131361965, fragment, "fragment_beauty_tag");
            }
            transaction.setCustomAnimations(2130772022, 2130772023, 0, 0);
            transaction.show(fragment);
            transaction.commit();
        } else if (v == binding.saveButton || v == binding.saveListButton) {
            Context ctx = new WeakReference<Context>(this).get();
            UserBean userBean = UserManage.getUserBean();
            // Saving stops here when this function's use limit is reached; the check happens
            // before a path is built, so photoPath keeps its previous value.
            if (FuncLimitUtils.isFuncLimitReached(36)) {
                return;
            }
            // nanoTime makes each file name distinct for this run, for example
            // <dir>/123456789.jpg.
            final String savePath = MediaFileUtils.getTalreViaDir("ai_camera") + "/" +
                            System.nanoTime() + ".jpg";
            // photoPath is assigned as a side effect of building the stream, so it holds the new
            // path even if the write later fails.
            Observable.just(photoPath = savePath)
                    .map(new Function<String, Boolean>() {
                        @Override
                        public Boolean apply(String path) {
                            // Runs on the single background scheduler; rotateBitmap can return
                            // null after running out of memory, and that null is passed to the
                            // JPEG writer.
                            Bitmap rotatedBitmap = rotateBitmap(sourceBitmap, rotationDegrees);
                            return MediaFileUtils.saveBitmapAsJpeg(path, rotatedBitmap);
                        }
                    })
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) {
                            // Back on the main thread, the file is added to the gallery, with the
                            // flag true only for the plain save button. Only if that step reports
                            // success does the path become the user's stored tkPhotoPath, which
                            // showSaveRemind compares against.
                            if (MediaFileUtils.saveImageToGallery(CameraActivity.this,
                                    savePath, v == binding.saveButton)) {
                                UserManage.getUserBean().tkPhotoPath = savePath;
                                UserManage.saveUserBean();
                                // 保存后回调列表
                                if (v == binding.saveListButton) {
                                    // Lazy double-checked creation of the shared image saver; only
                                    // the save-to-list button passes the new path to it.
                                    if (ImageSaver.instance == null) {
                                        synchronized (ImageSaver.class) {
                                            if (ImageSaver.instance == null) {
                                                ImageSaver.instance = new ImageSaver();
                                            }
                                        }
                                    }
                                    ImageSaver.instance.saveImage(savePath);
                                }
                            }
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean success) {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Errors from the write or gallery steps are only printed; the UI is
                            // not reset and photoPath keeps the failed path.
                            throwable.printStackTrace();
                        }
                    });
        }
    }
    @Override
    public final void onCaptureDeviceCapsReady(int deviceId) {
        // Capability reports for any device other than the current cameraId are ignored, so a late
        // report from the device just switched away from cannot overwrite the dialog.
        if (deviceId != cameraId) {
            return;
        }

        NvsStreamingContext.CaptureDeviceCapability captureCap = streamingContext.getCaptureDeviceCapability(deviceId);
        if (captureCap == null) {
            return;
        }
        autoFocusSupported = captureCap.supportAutoFocus;

        // The dialog may not exist yet if this callback arrives first, so it is built on demand
        // before its controls are configured.
        if (moreDialog == null) {
            initMoreDialog();
        }
        // Flash support only enables the panel here; it is never disabled on this path, which is
        // handled through updateFlashButton.
        if (captureCap.supportFlash) {
            moreDialog.settingsPanel.setEnabled(true);
        }
        if (captureCap.supportZoom) {
            // The zoom bar runs from 0 to the device's maximum zoom, starts at the context's
            // current zoom, and its label resets to 1.0X regardless of that value.
            moreDialog.zoomSeekBar.setMaxProgress(captureCap.maxZoom);
            moreDialog.zoomSeekBar.setProgress(moreDialog.streamingContext.getZoom());
            moreDialog.zoomLabel.setText("1.0X");
            moreDialog.zoomSeekBar.setEnabled(true);
        } else {
            Log.e("TopMoreDialog", "该设备不支持缩放");
        }

        if (captureCap.supportExposureCompensation) {
            moreDialog.exposureBase = captureCap.minExposureCompensation;
            int maxExposureCompensation = captureCap.maxExposureCompensation;
            Log.e("TopMoreDialog", "mMinExpose=" + moreDialog.exposureBase);
            Log.e("TopMoreDialog", "maxExposureCompensation=" + maxExposureCompensation);

            // Exposure steps are mapped onto the bar at ten ticks per unit with the minimum as
            // zero. For example, min −12 and max 12 give 240 ticks, and a current value of 0 sits
            // at (0 − (−12)) × 10 = 120.
            int maxProgress = (captureCap.maxExposureCompensation - moreDialog.exposureBase) * 10;
            moreDialog.exposureSeekBar.setMaxProgress(maxProgress);
            moreDialog.exposureSeekBar.setProgress((moreDialog.streamingContext.getExposureCompensation() - moreDialog.exposureBase) * 10);
            moreDialog.exposureSeekBar.setEnabled(true);
            // 初始化曝光系数显示
            float exposureValue = moreDialog.exposureSeekBar.getProgress() * 1.0f / 10;
            // The label converts back by dividing by ten and adding the minimum, truncated to an
            // int: 120 ticks gives 12.0 − 12 = 0, shown as 0.0.
            moreDialog.exposureLabel.setText(((int) (exposureValue + moreDialog.exposureBase)) + ".0");
        }
    }
    /**
     * Switches the flash icon between its two images and enables or disables the panel to match;
     * this does nothing while the dialog has not been built.
     */
    public final void updateFlashButton(boolean enabled) {
        if (moreDialog != null) {
            if (!enabled) {
                moreDialog.flashIcon.setImageResource(2131755039);
            } else {
                moreDialog.flashIcon.setImageResource(2131755037);
            }
            moreDialog.settingsPanel.setEnabled(enabled);
        }
    }
    /**
     * Returns the screen to its normal state after a save: the AI button works again, the exit
     * icon is shown, and the tip panel stops animating, is hidden and no longer takes clicks or
     * focus.
     */
    public final void resetAfterSave() {
        binding.aiButton.setEnabled(true);
        binding.iconExit.setVisibility(View.VISIBLE);
        binding.tipTopPanel.clearAnimation();
        binding.tipTopPanel.setVisibility(View.GONE);
        binding.tipTopPanel.setClickable(false);
        binding.tipTopPanel.setFocusable(false);
    }
    /**
     * Hides the tagged fragment rather than removing it, so a later tap shows the same instance
     * again. The intensity bar and filter name are cleared only when that fragment exists.
     */
    public final void removeFragment(String currentTag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentTag);
        if (fragment == null) {
            return;
        }
        FragmentManager ft = getSupportFragmentManager();
        FragmentTransaction transaction = ft.beginTransaction();
        binding.videoProgressBar.setVisibility(View.GONE);
        binding.filterNameText.setText("");
        binding.filterNameText.setVisibility(View.GONE);
        transaction.hide(fragment);
        transaction.commit();
    }
    /**
     * Static so the handler can call it with the activity from its weak reference. It shows the
     * engine's measured render rate as a whole number and schedules itself again after 500 ms
     * while the handler exists.
     */
    public static void refreshFrameRate(CameraActivity activity) {
        if (activity.streamingContext != null) {
            float fps = activity.streamingContext.detectEngineRenderFramePerSecond();
            if (activity.binding.fpsText.getVisibility() != View.VISIBLE) {
                activity.binding.fpsText.setVisibility(View.VISIBLE);
            }
            activity.binding.fpsText.setText(String.valueOf((int) fps));
        }

        if (activity.handler != null) {
            activity.handler.sendEmptyMessageDelayed(MSG_NOTICE, 500);
        }
    }
    /**
     * Builds the dialog only on the first call; later calls keep the existing one, so its SDK
     * context is the one in place at that first call.
     */
    public final void initMoreDialog() {
        if (moreDialog == null) {
            TopMoreDialog topMoreDialog = new TopMoreDialog();
            topMoreDialog.streamingContext = streamingContext;
            topMoreDialog.dialog = new AlertDialog.Builder(this).create();
            // The dialog's content view is inflated once and kept on the dialog object so that
            // listeners and the touch handler can reach its children.
            View contentView = topMoreDialog.contentView = LayoutInflater.from(this).inflate(2131558495, null);
            topMoreDialog.dialog.setView(contentView);
            topMoreDialog.dialog.setCanceledOnTouchOutside(true);
            topMoreDialog.zoomButton = (LinearLayout) topMoreDialog.contentView.findViewById(2131362658);
            topMoreDialog.exposureButton = (LinearLayout) topMoreDialog.contentView.findViewById(2131362648);
            topMoreDialog.settingsPanel = (LinearLayout) topMoreDialog.contentView.findViewById(2131362651);
            topMoreDialog.zoomPanel = (LinearLayout) topMoreDialog.contentView.findViewById(2131362659);
            topMoreDialog.zoomSeekBar = (VerticalSeekBar) topMoreDialog.contentView.findViewById(2131362965);
            topMoreDialog.zoomSeekBar.setThumb(2131755405);
            // setup is called on each seek bar after its thumb is set and before its inner width
            // is set.
            topMoreDialog.zoomSeekBar.setup();
            topMoreDialog.zoomSeekBar.setmInnerProgressWidthDp(3);
            topMoreDialog.zoomSeekBar.setSelectColor(getResources().getColor(2131100874));
            topMoreDialog.zoomSeekBar.setUnSelectColor(getResources().getColor(2131100874));
            topMoreDialog.zoomLabel = (TextView) topMoreDialog.contentView.findViewById(2131363520);
            topMoreDialog.exposurePanel = (LinearLayout) topMoreDialog.contentView.findViewById(2131362649);
            topMoreDialog.exposureSeekBar = (VerticalSeekBar) topMoreDialog.contentView.findViewById(2131362964);
            topMoreDialog.exposureSeekBar.setThumb(2131755035);
            topMoreDialog.exposureSeekBar.setSelectColor(getResources().getColor(2131100874));
            topMoreDialog.exposureSeekBar.setUnSelectColor(getResources().getColor(2131100874));
            topMoreDialog.exposureSeekBar.setup();
            topMoreDialog.exposureSeekBar.setmInnerProgressWidthDp(3);
            topMoreDialog.exposureLabel = (TextView) topMoreDialog.contentView.findViewById(2131363276);
            topMoreDialog.flashIcon = (ImageView) topMoreDialog.contentView.findViewById(2131362577);
            TextView firstText = (TextView) topMoreDialog.contentView.findViewById(2131363284);
            topMoreDialog.modeButton = topMoreDialog.contentView.findViewById(2131362652);
            topMoreDialog.stateIcon = (ImageView) topMoreDialog.contentView.findViewById(2131362579);
            TextView secondText = (TextView) topMoreDialog.contentView.findViewById(2131363288);
            // Every listener receives the dialog object rather than the activity, and the dialog
            // reaches back to the activity only through the callback set below.
            topMoreDialog.dialog.setOnDismissListener(new DismissListener(topMoreDialog));
            topMoreDialog.dialog.setOnCancelListener(new CancelListener(topMoreDialog));
            topMoreDialog.dialog.setOnShowListener(new ShowListener(topMoreDialog));
            topMoreDialog.zoomButton.setOnClickListener(new ZoomButtonListener(topMoreDialog));
            topMoreDialog.exposureButton.setOnClickListener(new ExposureButtonListener(topMoreDialog));
            topMoreDialog.settingsPanel.setOnClickListener(new FlashToggleListener(topMoreDialog));
            topMoreDialog.modeButton.setOnClickListener(new ModeToggleListener(topMoreDialog));
            topMoreDialog.contentView.setOnTouchListener(new TopMoreTouchListener(topMoreDialog));
            topMoreDialog.zoomSeekBar.setOnSlideChangeListener(new ZoomSeekListener(topMoreDialog));
            topMoreDialog.exposureSeekBar.setOnSlideChangeListener(new ExposureSeekListener(topMoreDialog));
            moreDialog = topMoreDialog;
            // The callback is attached after moreDialog is assigned, so it is in place before any
            // listener can fire from user input.
            topMoreDialog.callback = new TopMoreCallback(this);
        }
    }
    public final void showSaveRemind() {
        // 判断最新所选的是否是已保存。
        boolean hasSaved = false;
        // A result counts as saved only if a save this session set photoPath and that same path
        // was recorded as the user's last successful gallery save.
        String lastPath = photoPath;
        if (!TextUtils.isEmpty(lastPath)) {
            hasSaved = UserManage.getUserBean().tkPhotoPath.equals(lastPath);
        }

        if (hasSaved) {
            // Already saved, so the screen resets without asking.
            resetAfterSave();
        } else {
            // The reminder popup is created once and reused; a second request while it is showing
            // is ignored, so the listener is not replaced mid-prompt.
            if (savePopup == null) {
                savePopup = new PopSaveRemind(CameraActivity.this);
            }
            if (savePopup.isShowing()) {
                return;
            }
            savePopup.saveRemindListener = new SaveRemindCallback(CameraActivity.this);
            savePopup.showPopupWindow();
        }
    }
    public PopSaveRemind savePopup;
    /**
     * Starts preview on cameraId when forced or when the engine is not already previewing, so
     * onResume does not restart a running preview.
     */
    public final void startPreview(boolean force) {
        if (force || streamingContext.getStreamingEngineState() != NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
            autoFocusSupported = false;
            // If the start fails, the switch guard is cleared so the user can try again, and the
            // flash button state is left unchanged.
            if (!streamingContext.startCapturePreview(cameraId, 3, 8236, null)) {
                switchingCamera = false;
                return;
            }
        }
        // Flash is offered only for device 0; this runs after a successful start and also when no
        // start was needed.
        updateFlashButton(cameraId != 1);
    }
    /**
     * Removes the scene, captions, stickers and all effects from the context, then stops it and
     * detaches both callbacks, so no device events arrive afterwards; it does nothing if the
     * context was never created.
     */
    public final void releaseCapture() {
        if (streamingContext == null) {
            return;
        }
        // 释放资源
        streamingContext.removeCurrentCaptureScene();
        streamingContext.removeAllCaptureCompoundCaption();
        streamingContext.removeAllCaptureAnimatedSticker();
        streamingContext.removeAllCaptureVideoFx();

        // 停止
        streamingContext.stop();
        streamingContext.setCaptureDeviceCallback(null);
        streamingContext.setCapturedPictureCallback(null);
    }
    /**
     * Returns the source unchanged for 0 and 180. Any other angle rotates about the centre into a
     * new filtered bitmap, for example 90 turns a 1080×1920 frame into 1920×1080; running out of
     * memory is printed and yields null.
     */
    public static Bitmap rotateBitmap(Bitmap source, int rotationDegrees) {
        if (rotationDegrees == 0 || rotationDegrees == 180) {
            return source;
        }

        Bitmap retBitmap = null;
        Matrix matrix = new Matrix();
        matrix.setRotate(rotationDegrees, ((float) source.getWidth()) / 2.0f, ((float) source.getHeight()) / 2.0f);
        try {
            retBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        return retBitmap;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1002 is the storage permission flow shared with onRequestPermissionsResult.
        // With write access granted and a pending path, the earlier save is added to the gallery
        // and the screen reset.
        if (requestCode == 1002) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && !TextUtils.isEmpty(photoPath)) {
                MediaFileUtils.saveImageToGallery(this, photoPath, true);
                resetAfterSave();
            }
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 点击权限后，直接把正在展示的权限提示去除
        BasePopupWindow permissionPopup = MediaFileUtils.permissionTipWindow;
        // Any permission explanation popup still showing is dismissed once the user has answered
        // the system dialog.
        if (permissionPopup != null) {
            permissionPopup.dismiss();
        }

        //根据requestCode判断是哪次请求的权限
        if (requestCode == 1002) {
            // Only when both write and read storage are denied is the denial recorded. If either
            // is granted and a path is pending, the photo goes to the gallery and the screen
            // resets.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PrefsUtils.setStorePermissionDenied();
            } else if (!TextUtils.isEmpty(photoPath)) {
                MediaFileUtils.saveImageToGallery(this, photoPath, true);
                resetAfterSave();
            }
        }
    }
    @Override
    public final void initView() {
        // Does nothing without an SDK context; otherwise it registers both callbacks before any
        // device is started so that the first capability and preview events are received.
        if (streamingContext == null)
            return;
        streamingContext.setCaptureDeviceCallback(this);
        streamingContext.setCapturedPictureCallback(this);
        // With no capture device, the preview is neither connected nor started.
        if (streamingContext.getCaptureDeviceCount() != 0) {
            // previewView has to be set by initData before this runs; if it is null, neither
            // instanceof branch matches and nothing is connected.
            if (previewView instanceof NvsLiveWindow) {
                // If connecting the preview to the window fails, nothing else happens; preview
                // starts only after a successful connect, and exceptions from starting are
                // printed.
                if (!streamingContext.connectCapturePreviewWithLiveWindow((NvsLiveWindow) previewView)) {
                } else {
                    try {
                        startPreview(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (previewView instanceof NvsLiveWindowExt) {
                if (!streamingContext.connectCapturePreviewWithLiveWindowExt((NvsLiveWindowExt) previewView)) {
                } else {
                    try {
                        startPreview(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Restarts preview only when the engine is not already previewing, for example after
        // onPause stopped it.
        startPreview(false);
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Preview and recording are stopped according to the engine state, and the flash control
        // is disabled while the screen is not in the foreground.
        if (streamingContext.getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTUREPREVIEW) {
            streamingContext.stop();
        }
        if (streamingContext.getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_CAPTURERECORDING) {
            streamingContext.stopRecording();
        }
        updateFlashButton(false);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The SDK context is created with a license asset before super.onCreate, so it is already
        // set for whatever super.onCreate triggers; initData and initView read it.
        streamingContext = NvsStreamingContext.init(this, "assets:/meishe.lic");
        super.onCreate(savedInstanceState);
    }
    /**
     * These callbacks are required by the implemented interfaces and have empty bodies, so device
     * stops, errors and recording results do not change this screen's state.
     */
    @Override
    public final void onCaptureDeviceStopped(int deviceId) {
    }
    @Override
    public final void onCaptureRecordingFinished(int deviceId) {
    }
    @Override
    public final void onCaptureDeviceError(int deviceId, int error) {
    }
    @Override
    public final void onCaptureRecordingError(int error) {
    }

    /*****************************************************************************************************
     * 就收各个拍摄界面的选择(调色滤镜、滤镜、美妆)
     *****************************************************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BeautyItem.BeautyOption option) {
        // Beauty and makeup options are written onto beautyFx by parameter type: 1 string, 2
        // boolean, 3 float, 4 int. Each value has to hold the matching boxed type, or the cast
        // throws.
        if (beautyFx == null)
            return;
        // 清除特效
        if (option.name.equals("清除")) {
            // 遍历每一项BeautyOption 的BeautyParam
            ChatTypeFragment fragment = (ChatTypeFragment) getSupportFragmentManager().findFragmentByTag("fragment_beauty_tag");
            if (null != fragment) {
                for (int i = 0; i < fragment.adapter.selectedOptions.size(); i++) {
                    BeautyItem.BeautyOption beautyOption = (BeautyItem.BeautyOption) fragment.adapter.selectedOptions.get(i);
                    // 遍历BeautyOption 下的参数
                    for (int j = 0; j < beautyOption.params.size(); j++) {
                        BeautyItem.BeautyParam beautyParam = beautyOption.params.get(j);
                        if (beautyParam.type == 1) {
                            beautyFx.setStringVal(beautyParam.key, (String) beautyParam.value);
                        } else if (beautyParam.type == 2) {
                            beautyFx.setBooleanVal(beautyParam.key, (Boolean) beautyParam.value);
                        } else if (beautyParam.type == 3) {
                            // 最后一个参数置为0
                            if (j == beautyOption.params.size() - 1) {
                                beautyFx.setFloatVal(beautyParam.key, 0);
                            } else {
                                beautyFx.setFloatVal(beautyParam.key, (float) beautyParam.value);
                            }
                        } else if (beautyParam.type == 4) {
                            beautyFx.setIntVal(beautyParam.key, (int) beautyParam.value);
                        }
                    }
                }
                // 美妆恢复默认
                BeautyOptionAdapter adapter = fragment.adapter;
                adapter.selectedOptions.clear();
                for (int i = 0; i < adapter.items.size(); i++) {
                    adapter.items.get(i).hasSelect = false;
                }
                adapter.notifyDataSetChanged();
            }
            // 调色滤镜、滤镜，界面恢复默认
            binding.filterNameText.setText("");
            binding.filterNameText.setVisibility(View.GONE);
            binding.videoProgressBar.setVisibility(View.GONE);
        } else {
            // 调色滤镜、滤镜，需要显示UI
            binding.videoProgressBar.setVisibility(View.VISIBLE);
            binding.filterNameText.setVisibility(View.VISIBLE);
            binding.filterNameText.setText(option.name);
            // 遍历BeautyOption 下的参数，更新美妆
            List<BeautyItem.BeautyParam> params = option.params;
            for (int i = 0; i < params.size(); i++) {
                BeautyItem.BeautyParam beautyParam = params.get(i);
                // Every applied key and value is written to the error log.
                Log.e("BeautyParam", "key: " + beautyParam.key + "      value: " + beautyParam.value);
                if (beautyParam.type == 1) {
                    beautyFx.setStringVal(beautyParam.key, (String) beautyParam.value);
                } else if (beautyParam.type == 2) {
                    beautyFx.setBooleanVal(beautyParam.key, (Boolean) beautyParam.value);
                } else if (beautyParam.type == 3) {
                    beautyFx.setFloatVal(beautyParam.key, (float) beautyParam.value);
                    // Only a float in the last position drives the intensity bar. It records the
                    // option as pendingEffect and shows value × 100, so 0.75 shows 75; otherwise
                    // the bar keeps its previous position.
                    if (i == params.size() - 1) {
                        this.pendingEffect = option;
                        int v = (int) ((float) beautyParam.value * 100);
                        binding.videoProgressBar.setProgress(v);
                    }
                } else if (beautyParam.type == 4) {
                    beautyFx.setIntVal(beautyParam.key, (int) beautyParam.value);
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterType event) {
        // 不滤镜
        if (TextUtils.isEmpty(event.filterPath)) {
            binding.videoProgressBar.setVisibility(View.GONE);
            if (beautyFx != null) {
                beautyFx.setStringVal("Lut Data File Path", "");
                beautyFx.setFloatVal("Lut Intensity", 0);
                binding.videoProgressBar.setProgress(0);
            }
        } else {
            binding.videoProgressBar.setVisibility(View.VISIBLE);
            if (beautyFx != null) {
                beautyFx.setStringVal("Lut Data File Path", event.filterPath);
                beautyFx.setFloatVal("Lut Intensity", 1);
                binding.videoProgressBar.setProgress(100);
            }
            // A new option carrying only the name 滤镜 replaces pendingEffect; it has no parameter
            // list.
            BeautyItem.BeautyOption option = new BeautyItem.BeautyOption();
            option.name = "滤镜";
            this.pendingEffect = option;
        }
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 滤镜或美妆UI显示时(先把UI隐藏掉)
            if (binding.tipTopPanel.getVisibility() == View.VISIBLE) {
                showSaveRemind();
                return true;
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment_beauty_tag");
                if (null != fragment && fragment.isVisible()) {
                    removeFragment("fragment_beauty_tag");
                    return true;
                }
                Fragment selectFragment = getSupportFragmentManager().findFragmentByTag("fragment_filter_tag");
                if (null != selectFragment && selectFragment.isVisible()) {
                    removeFragment("fragment_filter_tag");
                    return true;
                }
            }
            // With no overlay to close, capture is released before the default back handling runs.
            releaseCapture();
        }

        return super.onKeyDown(keyCode, event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String data) {
        // The clearPage event hides both panels; removeFragment skips any that were never created.
        if (data.equals("clearPage")) {
            removeFragment("fragment_filter_tag");
            removeFragment("fragment_beauty_tag");
        }
    }

    /*****************************************************************************************************
     * CaptureDeviceCallback
     * CapturedPictureCallback
     *****************************************************************************************************/
    @Override
    public final void onCaptureDevicePreviewStarted(int deviceId) {
        // Clears the switch guard only once the new device's preview has actually started.
        switchingCamera = false;
    }
    @Override
    public final void onCaptureDevicePreviewResolutionReady(int deviceId) {
    }
    @Override
    public final void onCapturedPictureArrived(ByteBuffer buf, NvsVideoFrameInfo frameInfo) {
    }
    @Override
    public final void onCaptureDeviceAutoFocusComplete(int deviceId, boolean locked) {
    }

    /**
     * The more dialog's link back to this screen; ModeToggleListener turns the frame-rate display
     * on and off through it.
     */
    public static final class TopMoreCallback implements TopMoreDialog.TopMoreListener {
        /**
         * Activity this dialog callback was created for in initMoreDialog.
         */
        public final CameraActivity cameraActivity;

        public TopMoreCallback(CameraActivity cameraActivity) {
            this.cameraActivity = cameraActivity;
        }
    }
}

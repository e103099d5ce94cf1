/*
 * Each instance pairs a case number with one target object, and run() casts that target to the
 * type its case expects and performs one short action. Most cases touch views, adapters or
 * view-model values of a single screen. A few do more work: case 1 copies stored locales into
 * AppCompat once, case 14 either fails or re-polls a pending enhance record, and case 23 captures
 * a camera frame and starts its processing chain. The instance holds no state beyond its two final
 * fields, so the same object can be posted more than once.
 */
package androidx.activity;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.transition.TransitionManager;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.picture.list.BaseRecyclerAdapter;
import com.fentedex.baselib.utils.AnimatorHolder;
import brararel.DeleteHistoryCallback;
import com.fentedex.baselib.db.greendao.DaoMaster;
import event.RefreshNotifier;
import mellazo.enhance.MellaZoHistoryFragment;
import app.guide.ActionRunnable;
import app.guide.GenderFragment;
import ui.ErrorBackClickListener;
import app.activity.listeners.PickedImageConsumer;
import app.activity.listeners.UploadFunction;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputLayout;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AudioRecordUtils;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.AiBoxPointsView;
import com.fentedex.baselib.widgets.TalreViaVideoView;
import com.fentedex.baselib.widgets.LoadingPopView;
import com.fentedex.libaimuscle.viewmodel.RetryMuscleCallback;
import com.fentedex.libaipicenhance.R;
import com.fentedex.libaipicenhance.ui.MellaZoSelectEnhanceActivity;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel$3;
import com.fentedex.libaipicenhance.viewmodel.MellaZoEnhanceViewModel;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libmagicpaint.ui.AiMpCharacterManageActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$1;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.ui.guide.SecondPowerPointGuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsLiveWindowExt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileInputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;

import org.greenrobot.greendao.AbstractDao;
import org.xmlpull.v1.XmlPullParser;

/**
 * Merged lambda Runnable of unrelated posted actions: the camera capture (case 23, on a pool
 * thread), the enhance history poll, downloads, the app locale sync and UI follow-ups of several
 * screens. Runs the one selected by {@link #caseNo} against the target {@link #target}.
 */
public final class CameraCaptureAndMiscActions implements Runnable {
    /**
     * Chooses the branch of run(); cases 0 to 21 and 23 to 26 have their own branches, and any
     * other value, 22 included, runs the default branch.
     */
    public final int caseNo;
    /**
     * Each branch casts this to its own type, so a target that does not match the case number
     * throws ClassCastException when run() is called.
     */
    public final Object target;

    public CameraCaptureAndMiscActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.caseNo;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // Reports the activity fully drawn once no reporter is pending: one reporter added
                // and removed again posts the report through the reporter's executor.
                FullyDrawnReporter reporter = (FullyDrawnReporter) obj;
                reporter.addReporter();
                reporter.removeReporter();
                return;
            }
            case 1: {
                // On API 33+ pushes the stored app locales to the framework once.
                Context context = (Context) obj;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName name = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // A state of 1 (enabled) marks the sync as done, because the component is
                    // enabled at the end of this block; a later run then skips the whole block.
                    if (context.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        // The locales the framework holds for the app, read through the locale
                        // service of a live activity delegate; empty when there is none.
                        LocaleListCompat compat = AppCompatDelegate.getApplicationLocales();
                        // Stored tags are applied only when the framework holds no locales, so a
                        // choice already made there is never overwritten by the file.
                        if (compat.isEmpty()) {
                            String storedLocales = readStoredLocales(context);
                            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(storedLocales));
                        }
                        // The component is enabled whether or not locales were copied, with the
                        // don't-kill-app flag, so the process keeps running.
                        context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }
                return;
            }
            case 2:
                ((AnimatorHolder) obj).animator.start();
                return;
            case 3:
                Drawable drawable = (LottieDrawable) obj;
                // A drawable with no callback is not attached to any view, so there is nothing to
                // redraw and the case just returns.
                Drawable.Callback callback = drawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(drawable);
                    return;
                }
                return;
            case 4:
                ((SearchView) obj).requestFocusAndShowKeyboard();
                return;
            case 5:
                // The clear-text end icon shows again.
                ((TextInputLayout) obj).setEndIconVisible(true);
                return;
            case 6:
                RecyclerView.Adapter recyclerAdapter = (BaseRecyclerAdapter) obj;
                // Rebinds every visible row, since the adapter gives no narrower range of changes.
                recyclerAdapter.notifyDataSetChanged();
                return;
            case 7:
                BaseBindActivity bindActivity = (BaseBindActivity) obj;
                int i2 = BaseBindActivity.DEFAULT_VALUE;
                LoadingPopView loadingPopView = bindActivity.loadingView;
                // Closes the loading popup held by the activity.
                loadingPopView.dismiss();
                return;
            case 8:
                MediaFileUtils.downloadWithParam((FileDownParam) obj);
                return;
            case 9:
                AudioRecordUtils.handleDelayed((AudioRecordUtils) obj);
                return;
            case 10:
                CustomerServiceHelper helper = (CustomerServiceHelper) obj;
                // A long toast shown in the helper's own context.
                Toast.makeText(helper.context, "正在尝试打开微信，请稍候...", Toast.LENGTH_LONG).show();
                return;
            case 11:
                AiBoxPointsView pointsView = (AiBoxPointsView) obj;
                // The points are known: the badge's count shows.
                pointsView.countView.setVisibility(View.VISIBLE);
                return;
            case 12:
                TalreViaVideoView cameraVideoView = (TalreViaVideoView) obj;
                int i4 = TalreViaVideoView.INITIAL_STATE;
                // If a load was requested, the first-frame image is hidden so the video shows
                // through; otherwise playback is stopped.
                if (cameraVideoView.loadRequested) {
                    cameraVideoView.getImgFirstFrame().setVisibility(View.GONE);
                    return;
                } else {
                    cameraVideoView.getVideoView().stopPlayback();
                    return;
                }
            case 13:
                RetryMuscleCallback retryMuscleCallback = (RetryMuscleCallback) obj;
                // Resets the message to an empty string, so the last message is no longer held in
                // the view model.
                retryMuscleCallback.viewModel.messageLiveData.setValue("");
                return;
            case 14:
                MellaZoHistoryFragment historyFragment = (MellaZoHistoryFragment) obj;
                // Only the record the adapter reports as still generating is checked; with none,
                // the case does nothing.
                MellaZoEnhanceDbEntity generatingItem = historyFragment.adapter.getGeneratingItem();
                if (generatingItem != null) {
                    String addTime = generatingItem.addTime;
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    long j = 0L;
                    try {
                        // If parsing throws, j stays 0, so the elapsed time counts from the epoch
                        // and passes the threshold, and the item is marked Failed.
                        Date parse = format.parse(addTime);
                        j = parse.getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The elapsed time is measured in fractional hours. For example, 10 minutes
                    // gives about 0.17 and the item is polled again, while 20 minutes gives about
                    // 0.33, which passes the 0.3 threshold.
                    float currentTimeMillis = (((System.currentTimeMillis() - j) / 1000f) / 60) / 60;
                    AppLog.debug("生成中的 Item 超出时间 = " + currentTimeMillis);
                    if (currentTimeMillis > 0.3f) {
                        // The database session is opened on first use and then reused from the
                        // static field.
                        if (DbMigrationHelper.session == null) {
                            DbMigrationHelper.session = new DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                        }
                        AbstractDao abstractDao = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao;
                        // The failed status is written to the database before the adapter and
                        // listeners are told, so a refresh reads the new status.
                        generatingItem.status = "Failed";
                        abstractDao.update(generatingItem);
                        historyFragment.adapter.refreshItem(generatingItem);
                        RefreshNotifier.post();
                        UserManage.logEventWithParam("bornExpireTime", "&url=" + generatingItem.fileUrl);
                        return;
                    }
                    MellaZoEnhanceViewModel viewModel = historyFragment.viewModel;
                    String token = generatingItem.token;
                    // Still within the time limit: the record's token is sent as a form field, and
                    // MellaZoEnhanceViewModel$3 gets the view model and token to handle the reply.
                    DataService.getEnqueue("https://api.example/q",
                            new FormBody.Builder().add("token", token).build(),
                            new MellaZoEnhanceViewModel$3(viewModel, token));
                    return;
                }
                return;
            case 15:
                MellaZoSelectEnhanceActivity enhanceActivity = (MellaZoSelectEnhanceActivity) obj;
                // Returns the screen to its usable state: the button is enabled, both texts get
                // the dark color, and the view that blocked clicks is hidden.
                enhanceActivity.bornButton.setEnabled(true);
                enhanceActivity.binding.titleText.setTextColor(enhanceActivity.getColor(R.color.color_111111));
                enhanceActivity.pointsView.setPointsTextColor(enhanceActivity.getColor(R.color.color_111111));
                enhanceActivity.disabledClickView.setVisibility(View.GONE);
                return;
            case 16:
                CalnoVikModeUploadWidget calnoVikModeUploadWidget = (CalnoVikModeUploadWidget) obj;
                // Both transitions begin before the height changes to MATCH_PARENT, so the
                // resize is animated.
                TransitionManager.beginDelayedTransition(calnoVikModeUploadWidget.binding.rootView, null);
                TransitionManager.beginDelayedTransition(calnoVikModeUploadWidget.playWidget, null);
                calnoVikModeUploadWidget.binding.rootView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                calnoVikModeUploadWidget.binding.rootView.requestLayout();
                return;
            case 17:
                AiMpBrinoBexActivity brinoBexActivity = (AiMpBrinoBexActivity) obj;
                // The history list is shown and the empty layout hidden, together with the edit
                // button.
                brinoBexActivity.historyRecycler.setVisibility(View.VISIBLE);
                brinoBexActivity.emptyLayout.setVisibility(View.GONE);
                brinoBexActivity.editButton.setVisibility(View.VISIBLE);
                return;
            case 18:
                DeleteHistoryCallback deleteHistoryCallback = (DeleteHistoryCallback) obj;
                // Clears the loading flag once the delete has finished.
                deleteHistoryCallback.viewModel.loadingState.setValue(Boolean.FALSE);
                return;
            case 19:
                ((AiMpCharacterManageActivity) obj).finish();
                return;
            case 20:
                CalleDorPlayActivity playActivity = (CalleDorPlayActivity) obj;
                playActivity.saveLayout.setVisibility(View.GONE);
                playActivity.shareLayout.setVisibility(View.GONE);
                return;
            case 21:
                CalleDorViewModel$1 danceCallback = (CalleDorViewModel$1) obj;
                // Both values are posted, not set, so the loading flag and style config are
                // delivered later instead of in this call.
                danceCallback.viewModel.loading.postValue(Boolean.FALSE);
                danceCallback.viewModel.styleConfig.postValue(null);
                return;
            case 23:
                CameraActivity cameraActivity = (CameraActivity) obj;
                // With the streaming engine in state 2, no capture takes place and nothing below
                // runs.
                if (cameraActivity.streamingContext.getStreamingEngineState() == 2) {
                    return;
                }
                // Posts case 26 of VideoScanAndMiscActions to the UI thread before the screenshot
                // is taken.
                cameraActivity.runOnUiThread(new VideoScanAndMiscActions(26, cameraActivity));
                View preview = cameraActivity.previewView;
                // The screenshot comes from whichever of the two live-window types the preview is;
                // for any other view, sourceBitmap keeps its earlier value.
                if (preview instanceof NvsLiveWindow) {
                    cameraActivity.sourceBitmap = ((NvsLiveWindow) preview).takeScreenshot();
                } else if (preview instanceof NvsLiveWindowExt) {
                    cameraActivity.sourceBitmap = ((NvsLiveWindowExt) preview).takeScreenshot();
                }
                // Case 23 of PictureScanAndUiActions runs on the activity's handler 80 ms after
                // the screenshot.
                cameraActivity.handler.postDelayed(new PictureScanAndUiActions(23, cameraActivity), 80L);
                // The path is set on the activity before the chain below reads it;
                // System.nanoTime() gives each capture its own file name in the ai_camera folder.
                cameraActivity.photoPath = MediaFileUtils.getTalreViaDir("ai_camera") + "/" + System.nanoTime() + ".jpg";
                // UploadFunction maps the path on RxJava's single-thread scheduler, so captures
                // are processed one at a time, and PickedImageConsumer gets each result on the
                // main thread.
                Observable.just(cameraActivity.photoPath).map(new UploadFunction(cameraActivity)).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new PickedImageConsumer(cameraActivity)).subscribe();
                return;
            case 24:
                PayVipActivity payVipActivity = (PayVipActivity) obj;
                // The content is replaced by the error state, and the error's back button gets its
                // click handler here.
                payVipActivity.binding.contentView.setVisibility(View.GONE);
                payVipActivity.binding.errorState.getRoot().setVisibility(View.VISIBLE);
                ImageView imageView = payVipActivity.binding.errorState.backButton;
                imageView.setOnClickListener(new ErrorBackClickListener(payVipActivity));
                return;
            case 25:
                GenderFragment genderFragment = (GenderFragment) obj;
                // Runs the confirm text's click handling as if the user had tapped it.
                genderFragment.binding.confirmText.performClick();
                return;
            case 26:
                // A short toast on the guide activity itself.
                Toast.makeText((SecondPowerPointGuideActivity) obj, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            default:
                PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) obj;
                // Loading is shown at once, and case 2 of ActionRunnable follows 100 ms later
                // through the fragment's main-thread handler.
                personalCenterFragment.viewModel.loadingState.setValue(Boolean.TRUE);
                personalCenterFragment.mainHandler.postDelayed(new ActionRunnable(2, personalCenterFragment), 100L);
                return;
        }
    }

    /**
     * The language tags AppCompat stored for the app, read from its locales record file; empty
     * when the file is missing or can't be read.
     */
    private static String readStoredLocales(Context context) {
        String locales = "";
        // Try-with-resources closes the stream on every path, including a parse failure.
        try (FileInputStream input = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            int type;
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                // Only the first "locales" start tag is read; the loop stops there, and any later
                // matching tags are ignored.
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    // XmlPullParser returns null for an absent attribute, so in that case the
                    // result is null, not the empty default.
                    locales = parser.getAttributeValue(null, "application_locales");
                    break;
                }
            }
        } catch (Exception e) {
            // No record yet, or an unreadable one: nothing is stored.
        }
        return locales;
    }
}

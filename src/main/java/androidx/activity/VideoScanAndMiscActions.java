/*
 * Runs one posted action chosen by caseNo, each reading and writing only fields of its target, so
 * cases share no state with each other. The video scan is the one case that builds data: it
 * queries MediaStore, appends one result per row to the task manager's pending list while
 * advancing its counter, then signals the manager's handler. Several cases read late-initialized
 * fields and throw UninitializedPropertyAccessException when the screen never set them. Other
 * cases expect popups, bindings and views that their screen created before the action was posted.
 */
package androidx.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.LottieDrawable;
import com.google.android.material.internal.ViewUtils;
import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.utils.AnimationHelper;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.AudioRecordUtils;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.widgets.AiBoxVoiceButton;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel;
import com.fentedex.libaipicenhance.pop.PopVideoAnalysis;
import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;
import com.fentedex.libmagicpaint.ui.AiMpCreateCharacterActivity;
import com.fentedex.libpicdance.viewmodel.CalleDorViewModel$2;
import com.fentedex.onetapaicameraplus.pop.PopCountLimitRemind;
import com.fentedex.onetapaicameraplus.ui.AiVideoPlayActivity;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import com.fentedex.baselib.utils.AnimatorHolder;
import kotlin.jvm.internal.Intrinsics;
import viewbindings.PictureUploadBinding;
import brinobex.callback.DrawStatusHandler;
import mellazo.enhance.MellaZoEnhanceFragment;
import app.picture.list.BaseFragment;
import brararel.DeleteHistoryCallback;
import app.imgvideo.ImgVideoHistoryFragment;
import app.media2.LoadingHolder;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.guide.CheckGuideAnimationListener;
import app.guide.PrintCheckFragment;

import razerdp.basepopup.BasePopupWindow;

/**
 * Merged lambda Runnable of unrelated posted actions: the device video scan for the video picker
 * (case 12, on a pool thread), library follow-ups (toolbar, emoji, player release) and UI
 * follow-ups of several screens. It picks one action by caseNo; each value of caseNo fixes the
 * type target is cast to, so a mismatched pair fails with ClassCastException when run. Values
 * without a case, such as 0 or 9, fall to default, which expects a PrintCheckFragment.
 */
public final class VideoScanAndMiscActions implements Runnable {
    /**
     * Both fields are final, so a posted instance repeats the same action each time it runs, and
     * target is the only receiver every case works on.
     */
    public final int caseNo;
    public final Object target;

    /**
     * Nothing pairs caseNo with target here; a null target fails at the case's first cast use or
     * null check when run.
     */
    public VideoScanAndMiscActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    /**
     * Loads the emoji metadata of the font request EmojiCompat is configured with; EmojiCompat's
     * own loader fetches the font, builds the metadata and reports to its callbacks, on success
     * and on failure.
     */
    private final void loadEmojiMetadata() {
        EmojiCompat.get().load();
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 1: {
                ((Toolbar) this.target).invalidateMenu();
                return;
            }
            case 2: {
                // The activity is rebuilt, so any state it does not save is lost after this case.
                ActivityCompat.recreate((Activity) this.target);
                return;
            }
            case 3: {
                this.loadEmojiMetadata();
                return;
            }
            case 4: {
                // The player-released event goes to the analytics listeners, which are released
                // after it.
                ((DefaultAnalyticsCollector) this.target).release();
                return;
            }
            case 5: {
                // Releases the preacquired session at most once: a second run neither releases the
                // session again nor removes the reference twice.
                ((DrmSessionManager.DrmSessionReference) this.target).release();
                return;
            }
            case 6: {
                DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                // A key scrub ends: the scrubber is released and the bar is drawn unpressed.
                timeBar.setPressed(false);
                timeBar.invalidate();
                return;
            }
            case 7: {
                ((AnimatorHolder) this.target).animator.start();
                return;
            }
            case 8: {
                LottieDrawable drawable = (LottieDrawable) this.target;
                // The layers take the animator's progress and the drawable invalidates itself.
                drawable.setProgress(drawable.getProgress());
                return;
            }
            case 10: {
                View view = (View) this.target;
                view.requestFocus();
                // Focus is requested first and the keyboard is shown from a posted runnable, so it
                // runs on a later pass of the view's queue, after the focus request has been
                // handled.
                view.post(() -> ViewUtils.showKeyboard(view));
                return;
            }
            case 11: {
                BaseBindActivity activity = (BaseBindActivity) this.target;
                int state = BaseBindActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BasePopupWindow window = activity.loadingView;
                if (window == null) {
                    // If the screen never set loadingView this throws, and nothing is dismissed.
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                window.dismiss();
                return;
            }
            case 12: {
                TaskManager manager = (TaskManager) this.target;
                // Touching manager first makes a null target fail before any query starts.
                manager.getClass();
                // Rows arrive newest first by date_added; try-with-resources closes the cursor
                // even when reading a row throws.
                try (Cursor cursor = manager.context.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC")) {
                    if (cursor == null) {
                        // This return leaves run entirely, so with no cursor the handler gets no
                        // message at all.
                        return;
                    }
                    int columnCount = cursor.getColumnCount();
                    AppLog.log("cursor count -> " + cursor.getCount());
                    AppLog.log("cursor column count -> " + columnCount);
                    // An empty result skips the loop, and the handler then gets message 0 unless
                    // pendingTasks already held entries.
                    while (cursor.moveToNext()) {
                        // Column indices are looked up by name on every row; a missing column
                        // throws IllegalArgumentException, which the catch below absorbs while
                        // keeping the rows added so far.
                        int idIndex = cursor.getColumnIndexOrThrow("_id");
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"));
                        cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        long id = cursor.getLong(idIndex);
                        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                        WebView webView = AppInfo.webView;
                        // dateTaken is milliseconds since the epoch, formatted as year-month-day
                        // hour:minute:second in the device's default time zone.
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                                .format(new Date(dateTaken));
                        LocalPictureVideoResult result = new LocalPictureVideoResult();
                        // pId comes from the manager's running counter: if taskCount is 3 before
                        // the scan, three rows get 3, 4 and 5 and the counter ends at 6.
                        result.pId = manager.taskCount;
                        result.fileName = title;
                        result.size = size;
                        result.filePath = path;
                        result.uri = uri;
                        result.date = date;
                        manager.pendingTasks.add(result);
                        manager.taskCount++;
                    }
                } catch (Exception exception) {
                    // After a failure the scan still reports below, with whatever rows were added
                    // before it.
                    exception.printStackTrace();
                }
                // Without a handler the results stay in pendingTasks and no one is notified.
                if (manager.handler != null) {
                    if (manager.pendingTasks.size() > 0) {
                        // The size check and reversal cover the whole pending list, including
                        // entries from earlier scans; reversing turns newest-first rows into
                        // oldest-first order. Message 1 means there are results, message 0 that
                        // the list is empty.
                        Collections.reverse(manager.pendingTasks);
                        manager.handler.sendEmptyMessage(1);
                    } else {
                        manager.handler.sendEmptyMessage(0);
                    }
                }
                return;
            }
            case 13: {
                ((CustomerServiceHelper) this.target).submitFeedback();
                return;
            }
            case 14: {
                AiBoxVoiceButton button = (AiBoxVoiceButton) this.target;
                button.voicePopup.showPopupWindow();
                // isRecording keeps a second run from starting another recording, though the popup
                // is shown again each time; the recorder instance is stored on the button before
                // it starts.
                if (!button.isRecording) {
                    (button.audioRecordUtils = AudioRecordUtils.getInstance(button.getContext())).startRecordAudio();
                    button.isRecording = true;
                }
                return;
            }
            case 15: {
                // The delete request failed.
                ((LorveBexViewModel) this.target).deleteResult.setValue(Boolean.FALSE);
                return;
            }
            case 16: {
                MellaZoEnhanceFragment fragment = (MellaZoEnhanceFragment) this.target;
                int state = MellaZoEnhanceFragment.INITIAL_STATE;
                if (fragment.analysisPopup == null) {
                    // The popup is built once per fragment and reused, while its text is set again
                    // before every show.
                    fragment.analysisPopup = new PopVideoAnalysis(fragment.fragmentActivity);
                }
                fragment.analysisPopup.analysisView.setText("\u56fe\u7247\u89e3\u6790\u4e2d");
                fragment.analysisPopup.showPopupWindow();
                return;
            }
            case 17: {
                // Shows a fixed message as a short toast, since duration 0 is Toast.LENGTH_SHORT,
                // on the handler's activity.
                Toast.makeText(((DrawStatusHandler) this.target).activity,
                        "\u6821\u9a8c\u5ba1\u6838\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                return;
            }
            case 18: {
                BaseFragment fragment = (ImgVideoHistoryFragment) this.target;
                int type = ImgVideoHistoryFragment.DEFAULT_TYPE;
                // Same short fixed toast, shown on the fragment's activity through its
                // BaseFragment type.
                Toast.makeText(fragment.fragmentActivity,
                        "\u4efb\u52a1\u521b\u5efa\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                return;
            }
            case 19: {
                View view = ((AiImgVideoPlayActivity) this.target).fastProgressLayout;
                if (view != null) {
                    // A missing overlay is skipped.
                    view.setVisibility(View.GONE);
                }
                return;
            }
            case 20: {
                ((DeleteHistoryCallback) this.target).viewModel.loadingState.postValue(false);
                return;
            }
            case 21: {
                AiMpCreateCharacterActivity activity = (AiMpCreateCharacterActivity) this.target;
                int index = AiMpCreateCharacterActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PictureUploadBinding binding = activity.viewBinding;
                // viewBinding is read and checked twice; if it was never set, this throws before
                // any view changes.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The description input is disabled and the left panel is made visible.
                binding.descriptionText.setEnabled(false);
                PictureUploadBinding currentBinding = activity.viewBinding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                currentBinding.leftPanel.setVisibility(View.VISIBLE);
                return;
            }
            case 22: {
                ((LoadingHolder) this.target).loadingView.dismiss();
                return;
            }
            case 23: {
                CalleDorViewModel$2 callback = (CalleDorViewModel$2) this.target;
                // Loading ends and the list result is cleared to null, so observers receive no
                // list.
                callback.viewModel.loading.setValue(Boolean.FALSE);
                callback.viewModel.listResult.setValue(null);
                return;
            }
            case 24: {
                BasePopupWindow popup = (PopCountLimitRemind) this.target;
                int count = PopCountLimitRemind.DEFAULT_COUNT;
                popup.dismiss();
                return;
            }
            case 25: {
                AiVideoPlayActivity activity = (AiVideoPlayActivity) this.target;
                int value = AiVideoPlayActivity.DEFAULT_MODE;
                // The play control is set to a fixed image resource, and the pending progress and
                // auto-hide callbacks are removed, so neither runs after playback is reset.
                activity.playButton.setImageResource(2131755088);
                activity.handler.removeCallbacks(activity.progressUpdater);
                activity.handler.removeCallbacks(activity.hideControlsTask);
                activity.isPlaying = false;
                // Controls are shown only if hidden, then both the video and the seek bar return
                // to position 0.
                if (!activity.controlsVisible) {
                    activity.showControls();
                }
                activity.videoView.seekTo(0);
                activity.seekBar.setProgress(0L);
                return;
            }
            case 26: {
                ((CameraActivity) this.target).binding.aiButton.setEnabled(false);
                return;
            }
            case 27: {
                PayVipActivity activity = (PayVipActivity) this.target;
                boolean flag = PayVipActivity.fromGuide;
                activity.getClass();
                // The success view fades from transparent to opaque over 1200 ms. setFillAfter
                // keeps the final opacity applied after the animation ends, and the view is made
                // visible before the animation starts so that it is drawn.
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1200L);
                alphaAnimation.setFillAfter(true);
                activity.binding.successView.setVisibility(View.VISIBLE);
                activity.binding.successView.startAnimation(alphaAnimation);
                return;
            }
            case 28: {
                ((PayVipActivity.CloseViewCallback) this.target).this$0.binding.closeView.setVisibility(View.GONE);
                return;
            }
            default: {
                PrintCheckFragment fragment = (PrintCheckFragment) this.target;
                int state = PrintCheckFragment.DEFAULT_INDEX;
                // Touching fragment first makes a null target fail before the helper is built.
                fragment.getClass();
                // Fades the loading animation from 1 to 0 over 200; the listener is set before start
                // so it is in place when the animation runs.
                AnimationHelper helper = new AnimationHelper();
                helper.init(fragment.fragmentActivity);
                helper.target = fragment.binding.loadingAnimation;
                helper.alpha(200, 1.0f, 0.0f);
                helper.listener = new CheckGuideAnimationListener(fragment);
                helper.start(0);
                return;
            }
        }
    }
}

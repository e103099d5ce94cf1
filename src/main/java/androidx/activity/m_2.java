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
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataListReader;
import androidx.emoji2.text.MetadataRepo;
import androidx.media3.ui.DefaultTimeBar;

import com.airbnb.lottie.LottieDrawable;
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
import databinding.CreateCharacterBinding;
import brinobex.callback.DrawStatusHandler;
import mellazo.enhance.MellaZoEnhanceFragment;
import app.picture.list.BaseFragment;
import brararel.DeleteHistoryCallback;
import app.imgvideo.ImgVideoHistoryFragment;
import layer.ProgressLayer;
import ui.picdance.LoadingHolder;
import app.player.ActivityViewModelHolder;
import app.player.PlayerListener;
import app.player.PlayerTrackAction;
import tasks.TaskListener;
import tasks.TaskQueue;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.guide.PrintCheckFragment;

import razerdp.basepopup.BasePopupWindow;

/**
 * Runnable that picks one action by a; each value of a fixes the type b is cast to, so a
 * mismatched pair fails with ClassCastException when run. Values without a case, such as 0 or 9,
 * fall to default, which expects a PrintCheckFragment.
 */
public final class m_2 implements Runnable {
    public final int a;
    public final Object b;

    public m_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    /**
     * Loads emoji metadata for the loader held in b. It returns early if h is already null;
     * otherwise every path ends with loader.b(), on success and on failure.
     */
    private final void a() {
        FontRequestEmojiCompatConfig.FontRequestMetadataLoader loader =
                (FontRequestEmojiCompatConfig.FontRequestMetadataLoader) this.b;
        Object lock = loader.d;
        synchronized (lock) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo info = loader.d();
            int resultCode = info.getResultCode();
            if (resultCode == 2) {
                // Takes and releases the lock without further work.
                synchronized (loader.d) {
                }
            }
            // Any code other than 0 goes to the catch below and reaches the callback through
            // onFailed rather than leaving run().
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadataRepo;
            try {
                // Each trace section is closed in its own finally, so the sections stay balanced
                // even when buildTypeface, mmap or read throws.
                TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper helper = loader.c;
                Context context = loader.a_6;
                helper.getClass();
                Typeface typeface = FontsContractCompat.buildTypeface(context, null,
                        new FontsContractCompat.FontInfo[]{info});
                ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a_6, null, info.getUri());
                // A missing buffer or typeface becomes a failure reported through onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                    metadataRepo = new MetadataRepo(typeface, MetadataListReader.read(buffer));
                } finally {
                    TraceCompat.endSection();
                }
            } finally {
                TraceCompat.endSection();
            }
            // h is read again under the lock instead of reusing the first check; whatever it holds
            // now gets the result, and nothing is called if it is null.
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onLoaded(metadataRepo);
                }
            }
            loader.b();
        } catch (Throwable throwable) {
            synchronized (loader.d) {
                EmojiCompat.MetadataRepoLoaderCallback callback = loader.h;
                if (callback != null) {
                    callback.onFailed(throwable);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 1: {
                ((Toolbar) this.b).invalidateMenu();
                return;
            }
            case 2: {
                ActivityCompat.a((Activity) this.b);
                return;
            }
            case 3: {
                this.a();
                return;
            }
            case 4: {
                // The listeners are released only after the callback has been dispatched.
                ActivityViewModelHolder holder = (ActivityViewModelHolder) this.b;
                PlayerListener.PlayerListenerCallback callback = holder.createCallback();
                holder.dispatch(callback, 1036, new PlayerTrackAction(callback, 0));
                holder.listeners.release();
                return;
            }
            case 5: {
                TaskQueue.PendingTask task = (TaskQueue.PendingTask) this.b;
                // The done flag makes this run at most once per task: a second run neither
                // releases the payload again nor removes the task twice.
                if (!task.done) {
                    TaskListener listener = task.listener;
                    if (listener != null) {
                        listener.release(task.payload);
                    }
                    task.this$0.pending.remove(task);
                    task.done = true;
                }
                return;
            }
            case 6: {
                DefaultTimeBar timeBar = (DefaultTimeBar) this.b;
                int value = DefaultTimeBar.P;
                timeBar.f(false);
                return;
            }
            case 7: {
                ((AnimatorHolder) this.b).animator.start();
                return;
            }
            case 8: {
                LottieDrawable drawable = (LottieDrawable) this.b;
                // Does nothing when the drawable has no layer.
                ProgressLayer layer = drawable.p;
                if (layer != null) {
                    try {
                        drawable.L.acquire();
                        layer.setProgress(drawable.b.c());
                        if (LottieDrawable.Q && drawable.J) {
                            // The handler and N are created on first use and then reused, so later
                            // runs post the same runnable to the main looper.
                            if (drawable.M == null) {
                                drawable.M = new Handler(Looper.getMainLooper());
                                drawable.N = new k_2(3, drawable);
                            }
                            drawable.M.post(drawable.N);
                        }
                    } catch (InterruptedException interruptedException) {
                        // Interrupted while waiting; nothing to update.
                    } finally {
                        drawable.L.release();
                    }
                }
                return;
            }
            case 10: {
                View view = (View) this.b;
                // Focus is requested now; the w_2 action runs later from the view's message queue.
                view.requestFocus();
                view.post(new com.google.android.material.internal.w_2(view));
                return;
            }
            case 11: {
                BaseBindActivity activity = (BaseBindActivity) this.b;
                int state = BaseBindActivity.DEFAULT_STATE;
                // loadingView must be set by now; otherwise throwUninitialized is called, and
                // throw null keeps execution from going past it.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BasePopupWindow window = activity.loadingView;
                if (window == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                window.f();
                return;
            }
            case 12: {
                TaskManager manager = (TaskManager) this.b;
                manager.getClass();
                // Reads all external videos newest first; try-with-resources closes the cursor. A
                // null cursor returns at once, so the handler gets no message at all.
                try (Cursor cursor = manager.context.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC")) {
                    if (cursor == null) {
                        return;
                    }
                    int columnCount = cursor.getColumnCount();
                    AppLog.log("cursor count -> " + cursor.getCount());
                    AppLog.log("cursor column count -> " + columnCount);
                    while (cursor.moveToNext()) {
                        int idIndex = cursor.getColumnIndexOrThrow("_id");
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"));
                        cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        long id = cursor.getLong(idIndex);
                        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                        WebView webView = AppInfo.webView;
                        // The pattern gives a 19-character text, date then 24-hour time, in the
                        // device's default time zone.
                        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                                .format(new Date(dateTaken));
                        LocalPictureVideoResult result = new LocalPictureVideoResult();
                        // Ids come from nextId, which rises by one per row. results is not cleared
                        // here, so repeated runs append and keep counting up.
                        result.pId = manager.nextId;
                        result.fileName = title;
                        result.size = size;
                        result.filePath = path;
                        result.uri = uri;
                        result.date = date;
                        manager.results.add(result);
                        manager.nextId++;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (manager.handler != null) {
                    // Reversing the whole list turns the newest-first order into oldest-first.
                    // Message 1 means a non-empty list, 0 an empty one; without a handler nothing
                    // is sent.
                    if (manager.results.size() > 0) {
                        Collections.reverse(manager.results);
                        manager.handler.sendEmptyMessage(1);
                    } else {
                        manager.handler.sendEmptyMessage(0);
                    }
                }
                return;
            }
            case 13: {
                ((CustomerServiceHelper) this.b).submitFeedback();
                return;
            }
            case 14: {
                AiBoxVoiceButton button = (AiBoxVoiceButton) this.b;
                button.voicePopup.A();
                // isRecording stops a second recording from starting, while A() on the popup is
                // called on every run.
                if (!button.isRecording) {
                    (button.audioRecordUtils = AudioRecordUtils.getInstance(button.getContext())).startRecordAudio();
                    button.isRecording = true;
                }
                return;
            }
            case 15: {
                ((LorveBexViewModel.RequestCallback) this.b).this$0.stateLiveData.i(Boolean.FALSE);
                return;
            }
            case 16: {
                MellaZoEnhanceFragment fragment = (MellaZoEnhanceFragment) this.b;
                int state = MellaZoEnhanceFragment.INITIAL_STATE;
                // The popup is created once and reused by later runs.
                if (fragment.analysisPopup == null) {
                    fragment.analysisPopup = new PopVideoAnalysis(fragment.fragmentActivity);
                }
                fragment.analysisPopup.analysisView.setText("\u56fe\u7247\u89e3\u6790\u4e2d");
                fragment.analysisPopup.A();
                return;
            }
            case 17: {
                Toast.makeText(((DrawStatusHandler) this.b).activity,
                        "\u6821\u9a8c\u5ba1\u6838\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                return;
            }
            case 18: {
                BaseFragment fragment = (ImgVideoHistoryFragment) this.b;
                int type = ImgVideoHistoryFragment.DEFAULT_TYPE;
                Toast.makeText(fragment.fragmentActivity,
                        "\u4efb\u52a1\u521b\u5efa\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", 0).show();
                return;
            }
            case 19: {
                View view = ((AiImgVideoPlayActivity) this.b).overlayView;
                if (view != null) {
                    // 8 is View.GONE; a missing overlay is skipped.
                    view.setVisibility(8);
                }
                return;
            }
            case 20: {
                ((DeleteHistoryCallback) this.b).viewModel.loadingState.postValue(false);
                return;
            }
            case 21: {
                AiMpCreateCharacterActivity activity = (AiMpCreateCharacterActivity) this.b;
                int index = AiMpCreateCharacterActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CreateCharacterBinding binding = activity.viewBinding;
                // viewBinding is checked again at each read, and a null value stops the action
                // before any view is touched.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                binding.descriptionText.setEnabled(false);
                CreateCharacterBinding currentBinding = activity.viewBinding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // 0 is View.VISIBLE.
                currentBinding.leftPanel.setVisibility(0);
                return;
            }
            case 22: {
                ((LoadingHolder) this.b).loadingView.f();
                return;
            }
            case 23: {
                CalleDorViewModel$2 callback = (CalleDorViewModel$2) this.b;
                callback.viewModel.loadingLiveData.j(false);
                callback.viewModel.resultLiveData.j(null);
                return;
            }
            case 24: {
                BasePopupWindow popup = (PopCountLimitRemind) this.b;
                int count = PopCountLimitRemind.DEFAULT_COUNT;
                popup.f();
                return;
            }
            case 25: {
                AiVideoPlayActivity activity = (AiVideoPlayActivity) this.b;
                int value = AiVideoPlayActivity.DEFAULT_VALUE3;
                activity.playButton.setImageResource(2131755088);
                // Both pending tasks are removed first, so no progress or auto-hide update runs
                // after the reset below.
                activity.handler.removeCallbacks(activity.progressUpdater);
                activity.handler.removeCallbacks(activity.hideControlsTask);
                activity.isPlaying = false;
                // Controls are shown only if hidden, leaving the player stopped with controls
                // visible at position 0.
                if (!activity.controlsVisible) {
                    activity.showControls();
                }
                activity.videoView.seekTo(0);
                activity.seekBar.c(0L);
                return;
            }
            case 26: {
                ((CameraActivity) this.b).binding.captureButton.setEnabled(false);
                return;
            }
            case 27: {
                PayVipActivity activity = (PayVipActivity) this.b;
                boolean flag = PayVipActivity.fromGuide;
                activity.getClass();
                // Fades in from 0 to 1 over 1200 ms; fillAfter keeps full opacity after it ends.
                // The view is made visible before the animation starts so it is drawn.
                Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(1200L);
                alphaAnimation.setFillAfter(true);
                activity.binding.successView.setVisibility(0);
                activity.binding.successView.startAnimation(alphaAnimation);
                return;
            }
            case 28: {
                ((PayVipActivity.CloseViewCallback) this.b).this$0.binding.closeView.setVisibility(8);
                return;
            }
            default: {
                PrintCheckFragment fragment = (PrintCheckFragment) this.b;
                int state = PrintCheckFragment.DEFAULT_STATE;
                fragment.getClass();
                // Fades guideView from 1 to 0 over 200; the listener is set before start so it is
                // in place when the animation runs.
                AnimationHelper helper = new AnimationHelper();
                helper.init(fragment.fragmentActivity);
                helper.target = fragment.binding.guideView;
                helper.alpha(200, 1.0f, 0.0f);
                helper.listener = new PrintCheckFragment.CheckGuideAnimationListener(fragment);
                helper.start(0);
                return;
            }
        }
    }
}

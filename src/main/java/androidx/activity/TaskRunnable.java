/*
 * Runs one of many small UI or background actions, chosen by an integer kind, on a single stored
 * target that each case casts to the type it expects. Whoever creates the runnable must pair each
 * kind with a matching target, or run throws ClassCastException. The cases include UI resets for
 * menus, toolbars, video players, the camera result panel, guide animations and tabs, a MediaStore
 * scan that fills a TaskManager's list and signals its handler, and delivery of a Lottie result to
 * listeners. Any kind outside 0 to 28 falls to the default case, which scrolls a fragment's scroll
 * view back to the top.
 */
package androidx.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.media3.ui.StyledPlayerControlView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.google.android.material.tabs.TabLayout;
import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.pop.PopVoiceWidget;
import com.fentedex.baselib.ui.VideoPlayActivity;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.ViewAnimatorHelper;
import com.fentedex.baselib.widgets.AiBoxVoiceButton;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel$5;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel$RequestCallback;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.widgets.CalnoVikModeUploadWidget;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity$PrintAnimatorListener;
import com.fentedex.onetapaicameraplus.ui.guide.SecondVideoRenditionGuideActivity$BackPressCallback;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import app.picture.list.BaseRecyclerAdapter;
import brinobex.callback.UploadResultCallback;
import com.fentedex.baselib.mgr.AppContextHolder;
import app.guide.GuideFragmentOne;
import app.guide.GuideFragmentThree;
import app.guide.GuideFragmentThree$GuideFragmentThreeEndListener;
import app.guide.LottieHideListener;
import app.ui.home.DelayedRefreshObserver;
import app.brararel.ImgVideoFragment;
import app.activity.listeners.ResetAnimationListener;
import media.SecondLinkSpan;
import page.ScrollResetListener;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import p1.d0_2;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 each have their own case, and every other value, negative
     * ones included, takes the default branch.
     */
    public final int kind;
    /**
     * Held as Object so that one class can serve every kind; each case casts it to the type that
     * kind needs.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MenuItemImpl expandedItem = null;
        // Declared outside the switch so that the finally block in case 12 can close it on every
        // exit path.
        Cursor cursor = null;
        switch (this.kind) {
            // Asks the activity to rebuild its options menu.
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                Toolbar toolbar = (Toolbar) this.target;
                // Collapses the toolbar's expanded action view only when both the presenter and
                // its expanded item exist; otherwise it does nothing.
                Toolbar.f_2 presenter = toolbar.L;
                if (presenter != null && (expandedItem = presenter.b) != null) {
                    expandedItem.collapseActionView();
                }
                return;
            case 2:
                ContentLoadingProgressBar.d((ContentLoadingProgressBar) this.target);
                return;
            case 3:
                ((androidx.emoji2.text.l_2.b_2) this.target).c();
                return;
            case 4:
                ((SecondLinkSpan) this.target).update();
                return;
            case 5:
                ((d0_2) this.target).x();
                return;
            case 6:
                ((StyledPlayerControlView) this.target).o();
                return;
            case 7:
                Context context = (Context) this.target;
                // Each run builds a new executor with core size 0, at most one thread and an
                // unbounded queue. The queued ProtocolPageAndUiActions task of kind 4 then runs on
                // a worker thread instead of the caller's thread, and with a keep-alive of 0 that
                // thread exits once the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new androidx.core.widget.ProtocolPageAndUiActions(4, context));
                return;
            case 8:
                r3.h.b((InputStream) this.target);
                return;
            case 9:
                // If the task has no result yet (d is null), nothing happens. A non-null value
                // goes to the listeners in list a; otherwise the exception in b goes to the
                // listeners in list b.
                LottieTask lottieTask = (LottieTask) this.target;
                LottieResult lottieResult = lottieTask.d;
                if (lottieResult != null) {
                    Object value = lottieResult.a;
                    if (value != null) {
                        synchronized (lottieTask) {
                            // Copying the listener list under the task's lock means a listener
                            // that adds or removes listeners during onResult does not disturb this
                            // iteration.
                            Iterator it = new ArrayList(lottieTask.a).iterator();
                            while (it.hasNext()) {
                                ((LottieListener) it.next()).onResult(value);
                            }
                        }
                    } else {
                        Throwable exception = lottieResult.b;
                        synchronized (lottieTask) {
                            ArrayList arrayList = new ArrayList(lottieTask.b);
                            if (arrayList.isEmpty()) {
                                // With no failure listeners registered, the exception is passed to
                                // r3.c_2.c along with a message instead of being dropped.
                                r3.c_2.c("Lottie encountered an error but no failure listener was added:", exception);
                            } else {
                                Iterator it = arrayList.iterator();
                                while (it.hasNext()) {
                                    ((LottieListener) it.next()).onResult(exception);
                                }
                            }
                        }
                    }
                }
                return;
            case 10:
                ((DelayedRefreshObserver) this.target).refresh(true);
                return;
            case 11:
                BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) this.target;
                adapter.a_6.e(0, 1);
                return;
            case 12:
                // Scans the device's images and turns each row into a LocalPictureVideoResult.
                // When a handler is set, it gets message 1 if the list is non-empty and message 0
                // if it is empty.
                TaskManager taskManager = (TaskManager) this.target;
                try {
                    try {
                        // Queries all columns of external images, sorted newest first by
                        // date_added.
                        cursor = taskManager.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC");
                        if (cursor != null) {
                            int columnCount = cursor.getColumnCount();
                            AppLog.log("cursor count -> " + cursor.getCount());
                            AppLog.log("cursor column count -> " + columnCount);
                            while (cursor.moveToNext()) {
                                // Looking up each column by name means a missing column throws
                                // IllegalArgumentException, which the catch below handles after
                                // the rows already added.
                                int idColumn = cursor.getColumnIndexOrThrow("_id");
                                String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                                String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                                long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"));
                                cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
                                // SimpleDateFormat uses the device's default time zone, and
                                // Locale.CHINA only sets the formatting symbols. For example, a
                                // dateTaken of 0 on a UTC device gives "1970-01-01 00:00:00".
                                String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(dateTaken));
                                LocalPictureVideoResult localPictureVideoResult = new LocalPictureVideoResult();
                                // pId takes the running index, which grows by one per row and is
                                // not reset in this method. Three rows with index starting at 0
                                // get pIds 0, 1 and 2, newest first.
                                localPictureVideoResult.pId = taskManager.index;
                                localPictureVideoResult.fileName = title;
                                localPictureVideoResult.size = size;
                                localPictureVideoResult.filePath = filePath;
                                localPictureVideoResult.uri = uri;
                                localPictureVideoResult.date = date;
                                taskManager.resultList.add(localPictureVideoResult);
                                taskManager.index++;
                            }
                        } else {
                            // No cursor: nothing is reported to the handler
                            return;
                        }
                    } catch (Exception e) {
                        // A failure partway through keeps the rows already added, and execution
                        // continues to the handler step with that partial list.
                        e.printStackTrace();
                    }
                } finally {
                    // The finally block also runs on the null-cursor return above; there the
                    // cursor is null, so nothing is closed.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (taskManager.handler != null) {
                    if (taskManager.resultList.size() > 0) {
                        // Reversing the whole list turns the newest-first query order into oldest
                        // first. In the three-row example the pIds end up in the order 2, 1, 0.
                        Collections.reverse(taskManager.resultList);
                        taskManager.handler.sendEmptyMessage(1);
                    } else {
                        taskManager.handler.sendEmptyMessage(0);
                    }
                }
                return;
            case 13:
                // Resets the cancel control to a white background tint and a dark icon tint, with
                // colors resolved through the widget's context.
                PopVoiceWidget popVoiceWidget = (PopVoiceWidget) this.target;
                popVoiceWidget.cslCancelLayout.setBackgroundTintList(ColorStateList.valueOf(popVoiceWidget.context.getColor(R.color.color_white_FFF)));
                popVoiceWidget.cancelImage.setImageTintList(ColorStateList.valueOf(popVoiceWidget.context.getColor(R.color.color_black_333)));
                return;
            case 14:
                // Resets the player to its stopped state: shows the play icon, cancels the
                // progress and auto-hide callbacks, clears isPlaying, shows the controls if they
                // are hidden, and rewinds the video and seek bar to zero.
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.target;
                videoPlayActivity.playButton.setImageResource(R.mipmap.fullscreen_video_play);
                videoPlayActivity.handler.removeCallbacks(videoPlayActivity.progressRunnable);
                videoPlayActivity.handler.removeCallbacks(videoPlayActivity.hideControlsRunnable);
                videoPlayActivity.isPlaying = false;
                if (!videoPlayActivity.controlsVisible) {
                    videoPlayActivity.showControls();
                }
                videoPlayActivity.videoView.seekTo(0);
                videoPlayActivity.seekBar.setProgress(0L);
                return;
            // Does the same reset as case 14, but rewinds before showing the controls and passes
            // true to showControls.
            case 15:
                ((AiBoxVoiceButton) this.target).audioRecorder.stopRecordAudio();
                return;
            case 16:
                ((LorveBexViewModel$RequestCallback) this.target).this$0.loadingLiveData.i(Boolean.FALSE);
                return;
            case 17:
                ((LorveBexViewModel$5) this.target).this$0.resultLiveData.i(null);
                return;
            case 18:
                CalnoVikPlayActivity calnoVikPlayActivity = (CalnoVikPlayActivity) this.target;
                calnoVikPlayActivity.playButton.setImageResource(R.mipmap.fullscreen_video_play);
                calnoVikPlayActivity.handler.removeCallbacks(calnoVikPlayActivity.progressRunnable);
                calnoVikPlayActivity.handler.removeCallbacks(calnoVikPlayActivity.hideControlsRunnable);
                calnoVikPlayActivity.isPlaying = false;
                calnoVikPlayActivity.videoView.seekTo(0);
                calnoVikPlayActivity.seekBar.setProgress(0L);
                if (!calnoVikPlayActivity.controlsVisible) {
                    calnoVikPlayActivity.showControls(true);
                    return;
                }
                return;
            case 19:
                ((CalnoVikModeUploadWidget) this.target).playWidget.update();
                return;
            case 20:
                // Focuses the description field, then asks the system input method service to show
                // the soft keyboard for it; flag 1 is InputMethodManager.SHOW_IMPLICIT.
                AiMpBrinoBexActivity aiMpBrinoBexActivity = (AiMpBrinoBexActivity) this.target;
                aiMpBrinoBexActivity.descriptionInput.requestFocus();
                EditText showInput = aiMpBrinoBexActivity.descriptionInput;
                if (showInput != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) AppContextHolder.getContext().getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(showInput, 1);
                    }
                }
                return;
            // Shows a short toast, on the callback owner's context, saying the image upload failed
            // and asking the user to try again later.
            case 21:
                Toast.makeText(((UploadResultCallback) this.target).owner.context, "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            // Shows a short toast saying task retrieval failed and asking the user to try again
            // later.
            case 22:
                ImgVideoFragment imgVideoFragment = (ImgVideoFragment) this.target;
                Toast.makeText(imgVideoFragment.context, "任务检索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            case 23:
                CameraActivity cameraActivity = (CameraActivity) this.target;
                Bitmap bitmap = cameraActivity.sourceBitmap;
                // With a sourceBitmap the result panel slides in; without one the camera controls
                // are restored.
                if (bitmap != null) {
                    cameraActivity.binding.resultImage.setImageBitmap(bitmap);
                    cameraActivity.binding.resultLayout.setVisibility(View.INVISIBLE);
                    // Type 1 is RELATIVE_TO_SELF, so the panel slides up from one full panel
                    // height below its place (Y from 1.0 to 0.0) into position.
                    TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                    translateAnimation.setAnimationListener(new ResetAnimationListener(cameraActivity));
                    cameraActivity.tracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1866);
                    cameraActivity.tracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1867);
                    translateAnimation.setDuration(300L);
                    // fillAfter keeps the panel at its final position once the 300-unit animation
                    // ends.
                    translateAnimation.setFillAfter(true);
                    cameraActivity.binding.resultLayout.setAnimation(translateAnimation);
                    return;
                }
                cameraActivity.binding.topBar.setVisibility(View.VISIBLE);
                cameraActivity.binding.captureButton.setVisibility(View.VISIBLE);
                cameraActivity.binding.galleryButton.setVisibility(View.VISIBLE);
                cameraActivity.binding.switchButton.setVisibility(View.VISIBLE);
                cameraActivity.binding.largeImg.setImageResource(2131755043);
                cameraActivity.binding.progressView.setVisibility(View.INVISIBLE);
                cameraActivity.binding.backButton.setVisibility(View.VISIBLE);
                cameraActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                cameraActivity.binding.hintText.setVisibility(View.VISIBLE);
                return;
            // Cases 24 to 26 share one sequence: a new ViewAnimatorHelper, bound to a context,
            // targets the print-loading Lottie view, fades its alpha from 1 to 0 with a duration
            // argument of 200, and attaches a screen-specific listener before starting. Case 24
            // passes the activity itself to init, while 25 and 26 pass the fragment's context.
            case 24:
                GuideActivity guideActivity = (GuideActivity) this.target;
                ViewAnimatorHelper viewAnimatorHelper = new ViewAnimatorHelper();
                viewAnimatorHelper.init(guideActivity);
                viewAnimatorHelper.view = (LottieAnimationView) guideActivity.binding.printLoading;
                viewAnimatorHelper.setAnimateAlpha(200, 1.0f, 0.0f);
                viewAnimatorHelper.animatorListener = new GuideActivity$PrintAnimatorListener(guideActivity);
                viewAnimatorHelper.start(0);
                return;
            case 25:
                GuideFragmentThree fragmentThree = (GuideFragmentThree) this.target;
                ViewAnimatorHelper viewAnimatorHelper2 = new ViewAnimatorHelper();
                viewAnimatorHelper2.init(fragmentThree.context);
                viewAnimatorHelper2.view = (LottieAnimationView) fragmentThree.binding.printLoading;
                viewAnimatorHelper2.setAnimateAlpha(200, 1.0f, 0.0f);
                viewAnimatorHelper2.animatorListener = new GuideFragmentThree$GuideFragmentThreeEndListener(fragmentThree);
                viewAnimatorHelper2.start(0);
                return;
            case 26:
                GuideFragmentOne fragmentOne = (GuideFragmentOne) this.target;
                ViewAnimatorHelper viewAnimatorHelper3 = new ViewAnimatorHelper();
                viewAnimatorHelper3.init(fragmentOne.context);
                viewAnimatorHelper3.view = fragmentOne.binding.printLoading;
                viewAnimatorHelper3.setAnimateAlpha(200, 1.0f, 0.0f);
                viewAnimatorHelper3.animatorListener = new LottieHideListener(fragmentOne);
                viewAnimatorHelper3.start(0);
                return;
            // Shows the outer activity (this$0) a short toast asking the user to press back once
            // more to exit.
            case 27:
                Toast.makeText(((SecondVideoRenditionGuideActivity$BackPressCallback) this.target).this$0, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            // Both TabLayout calls use the same selectedTab index from the fragment.
            case 28:
                PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) this.target;
                TabLayout tabLayout = personalCenterFragment.tabLayout;
                tabLayout.o(tabLayout.i(personalCenterFragment.selectedTab), true);
                personalCenterFragment.tabLayout.q(personalCenterFragment.selectedTab, 0.0f, false, true, true);
                return;
            // Reached by any kind not matched above, so kind 29 and negative kinds also need a
            // ScrollResetListener target. It scrolls the fragment's scroll view smoothly back to
            // the top.
            default:
                ((ScrollResetListener) this.target).fragment.binding.scrollView.smoothScrollTo(0, 0);
                return;
        }
    }
}

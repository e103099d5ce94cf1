package androidx.activity;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import app.activity.listeners.ResetAnimationListener;

import app.brararel.ImgVideoFragment;
import app.ui.home.DelayedRefreshObserver;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.widgets.AiBoxPrinterEditText;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * Merged lambda Runnable of unrelated actions: the device picture scan for the picture picker
 * (case 12, run on a pool thread) and UI follow-ups of several screens. caseNo picks the action
 * and target is its one captured object, cast to the type that case expects.
 */
public final class PictureScanAndUiActions implements Runnable {
    public final int caseNo;
    public final Object target;

    public PictureScanAndUiActions(int caseNo, Object target) {
        this.caseNo = caseNo;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseNo) {
            case 12: {
                // The device's pictures for the picture picker, newest first by date_added, then
                // reversed; message 1 to the handler means results are present, 0 none.
                TaskManager taskManager = (TaskManager) this.target;
                try (Cursor cursor = taskManager.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_added DESC")) {
                    if (cursor == null) {
                        return;
                    }
                    AppLog.log("cursor count -> " + cursor.getCount());
                    AppLog.log("cursor column count -> " + cursor.getColumnCount());
                    while (cursor.moveToNext()) {
                        int idColumn = cursor.getColumnIndexOrThrow("_id");
                        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                        String filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                        long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"));
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
                        LocalPictureVideoResult result = new LocalPictureVideoResult();
                        result.pId = taskManager.taskCount;
                        result.fileName = title;
                        result.size = size;
                        result.filePath = filePath;
                        result.uri = uri;
                        result.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(dateTaken));
                        taskManager.pendingTasks.add(result);
                        taskManager.taskCount++;
                    }
                } catch (Exception e) {
                    // An exception mid-scan keeps the rows already added, and they are reported.
                    e.printStackTrace();
                }
                if (taskManager.handler != null) {
                    if (taskManager.pendingTasks.size() > 0) {
                        Collections.reverse(taskManager.pendingTasks);
                        taskManager.handler.sendEmptyMessage(1);
                    } else {
                        taskManager.handler.sendEmptyMessage(0);
                    }
                }
                return;
            }
            case 18: {
                // Playback reached the end: the player is left stopped at position 0 with the play
                // icon and the controls shown.
                CalnoVikPlayActivity activity = (CalnoVikPlayActivity) this.target;
                activity.playButton.setImageResource(com.fentedex.baselib.R.mipmap.fullscreen_video_play);
                activity.handler.removeCallbacks(activity.hideControlsRunnable);
                activity.isPlaying = false;
                if (!activity.controlsVisible) {
                    activity.showControls(false);
                }
                activity.videoView.seekTo(0);
                return;
            }
            case 20:
                // After the edit-mode transition the history list is moved to its end.
                ((AiMpBrinoBexActivity) this.target).scrollToBottom();
                return;
            case 22: {
                // The history check before generating failed, so nothing is submitted.
                ImgVideoFragment fragment = (ImgVideoFragment) this.target;
                Toast.makeText(fragment.fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
                return;
            }
            case 23: {
                // The photo is taken: with a picture the result panel slides up from one own
                // height below; without one the camera controls come back.
                CameraActivity cameraActivity = (CameraActivity) this.target;
                Bitmap bitmap = cameraActivity.sourceBitmap;
                if (bitmap != null) {
                    cameraActivity.binding.resultImage.setImageBitmap(bitmap);
                    cameraActivity.binding.tipTopPanel.setVisibility(android.view.View.INVISIBLE);
                    TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 1.0f, 1, 0.0f);
                    translateAnimation.setAnimationListener(new ResetAnimationListener(cameraActivity));
                    cameraActivity.tracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1866);
                    cameraActivity.tracker.reportFunnelEvent(3, CountManager.FUNNEL_ID_1867);
                    translateAnimation.setDuration(300L);
                    translateAnimation.setFillAfter(true);
                    cameraActivity.binding.tipTopPanel.setAnimation(translateAnimation);
                    return;
                }
                cameraActivity.binding.aiButton.setEnabled(true);
                cameraActivity.binding.iconSwitch.setVisibility(android.view.View.VISIBLE);
                cameraActivity.binding.progressView.setVisibility(android.view.View.INVISIBLE);
                cameraActivity.binding.iconExit.setVisibility(android.view.View.VISIBLE);
                return;
            }
            case 24: {
                // The guide text is printed; when it ends, the handler opens the second guide.
                GuideActivity activity = (GuideActivity) this.target;
                activity.binding.printerText3.setOnPrintCallback(new AiBoxPrinterEditText.OnPrintCallback() {
                    @Override
                    public void onPrintFinished() {
                        activity.handler.sendEmptyMessage(3041909);
                    }

                    @Override
                    public void onPrinting() {
                    }
                });
                activity.binding.printerText3.startPrint();
                return;
            }
            case 27:
                // A first back press on the guide's first page: a second one within two seconds leaves.
                Toast.makeText((android.app.Activity) this.target, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            case 28: {
                // The requested tab is selected once the tab layout has laid out its tabs.
                PersonalCenterFragment fragment = (PersonalCenterFragment) this.target;
                fragment.tabLayout.getTabAt(fragment.selectedTab).select();
                return;
            }
            case 29: {
                // The personal center reloads the user info after a refresh event.
                PersonalCenterFragment fragment = ((DelayedRefreshObserver) this.target).fragment;
                fragment.presenter.fetchUserInfo(fragment);
                return;
            }
            default:
                return;
        }
    }
}

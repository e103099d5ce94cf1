/*
 * Lets the user pick a media file through SelectVideoActivity, shows audio in an embedded
 * CalnoVikModePlayWidget and turns the audio length into points. The constructor inflates the
 * layout, registers itself as the play widget's listener and calls resetView. Tapping the upload
 * background stores this widget in SelectVideoActivity's static callback and opens that activity,
 * whose result arrives in onMediaSelected. The play widget calls updateModePoints with the length
 * in seconds, which saves the points on the user's self mode and forwards them to the hosting
 * CalnoVikMakeActivity on its UI thread.
 */
package com.fentedex.libaipicsing.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.DatabaseAndScreenHelpers;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.FileDownloadAndUiActions;
import androidx.activity.CameraCaptureAndMiscActions;
import androidx.appcompat.app.PickedMediaAndUiActions;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.calnovik.CalnoVikSelfMode;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectVideoActivity;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.widgets.TalreViaLoadAnimWidget;
import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.R;

import sharedbinding.LorveBexBinding;

import com.fentedex.baselib.mgr.AppContextHolder;

import pointtask.UpdatePointsRunnable;

import app.picture.callback.MediaSelectedListener;

import views.ViewFinder;

import java.lang.ref.WeakReference;

/**
 * 自有模版 音频上传的widget
 */
public class CalnoVikModeUploadWidget extends FrameLayout implements View.OnClickListener,
        CalnoVikModePlayWidget.AudioExecuteListener, MediaSelectedListener {

    public LorveBexBinding binding;
    public CalnoVikModePlayWidget playWidget;
    public Group loadGroup, uploadGroup;
    public CustomModePointCallback customModePointCallback;

    public void setOnCustomModePointCallback(CustomModePointCallback c) {
        customModePointCallback = c;
    }

    public CalnoVikModeUploadWidget(Context c) {
        this(c, null);
    }

    public CalnoVikModeUploadWidget(Context c, AttributeSet attributeSet) {
        this(c, attributeSet, 0);
    }

    public View uploadBackground;

    public CalnoVikModeUploadWidget(Context c, AttributeSet a, int d) {
        super(c, a, d);
//        初始化
        View root = LayoutInflater.from(new WeakReference<>(c).get())
                .inflate(R.layout.layout_ai_pic_sing_mode_upload, this, false);
//        逐个查找布局中的控件，缺失时抛出异常
        int id = R.id.ai_load;
        // id always tracks the view being looked up, so the exception at the end of the
        // constructor names the first missing view.
        TalreViaLoadAnimWidget loadAnim = (TalreViaLoadAnimWidget) ViewFinder.findChildViewById(id, root);
        if (loadAnim != null) {
            id = R.id.ai_mode_play;
            CalnoVikModePlayWidget modePlay = (CalnoVikModePlayWidget) ViewFinder.findChildViewById(id, root);
            if (modePlay != null) {
                id = R.id.container_data;
                ConstraintLayout containerData = (ConstraintLayout) ViewFinder.findChildViewById(id, root);
                if (containerData != null) {
                    id = R.id.group_load;
                    Group groupLoad = (Group) ViewFinder.findChildViewById(id, root);
                    if (groupLoad != null) {
                        id = R.id.group_upload;
                        Group groupUpload = (Group) ViewFinder.findChildViewById(id, root);
                        if (groupUpload != null) {
                            id = R.id.tv_load;
                            TextView tvLoad = (TextView) ViewFinder.findChildViewById(id, root);
                            if (tvLoad != null) {
                                id = R.id.tv_upload;
                                TextView tvUpload = (TextView) ViewFinder.findChildViewById(id, root);
                                if (tvUpload != null) {
                                    id = R.id.view_upload_bg;
                                    View viewUploadBg = ViewFinder.findChildViewById(id, root);
                                    if (viewUploadBg != null) {
                                        binding = new LorveBexBinding((ConstraintLayout) root, loadAnim, modePlay,
                                                containerData, groupLoad, groupUpload, tvLoad, tvUpload, viewUploadBg);
//        初始化控件
                                        uploadBackground = viewUploadBg;
                                        loadGroup = groupLoad;
                                        uploadGroup = groupUpload;
                                        playWidget = modePlay;
                                        // The play widget casts this listener back to
                                        // CalnoVikModeUploadWidget to update points, call
                                        // resetView and post actions onto this widget.
                                        playWidget.setOnAudioExecuteListener(this);
                                        uploadBackground.setOnClickListener(this);
//        加载
                                        addView(binding.rootView);
                                        // resetView only posts its work, so that work runs from
                                        // the message queue after construction has finished.
                                        resetView();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes a length in seconds and scales it by pointsPerSecond, so 30 seconds at 2 points per
     * second gives 60. When no callback is set, the method returns at once and modePoints stays
     * unchanged.
     */
    public final void updateModePoints(int modePoints) {
        AppLog.log("onCustomModePointCallback = " + customModePointCallback);
//        回调给上级，点数发生了更改
        if (customModePointCallback == null) return;
        this.modePoints = modePoints * pointsPerSecond;
        CalnoVikSelfMode picSingSelfMode = UserManage.getPicSingSelfMode();
        // Zero points saves null in place of the self mode; any other value is written onto the
        // stored mode before saving.
        if (this.modePoints == 0) {
            picSingSelfMode = null;
        } else {
            picSingSelfMode.points = this.modePoints;
        }
        AppLog.log("自有模版的点数 = " + this.modePoints);
        UserManage.savePicSingSelfMode(picSingSelfMode);
        // The callback must be an CalnoVikMakeActivity, or this cast throws. runOnUiThread puts
        // the update on its UI thread whichever thread calls this.
        Activity activity = (CalnoVikMakeActivity) customModePointCallback;
        activity.runOnUiThread(new UpdatePointsRunnable(this.modePoints, activity, 1));
    }

    /**
     * Posts one action to the play widget's queue and one to this widget's queue, so both run
     * later on the UI thread and not during the call.
     */
    public final void resetView() {
        playWidget.post(new FileDownloadAndUiActions(14, this));
        post(new CameraCaptureAndMiscActions(16, this));
    }

    public String getAudioPath() {
        return playWidget.getAudioFilePath();
    }

    /**
     * Multiplier applied in updateModePoints. Its default of 0 makes every update produce 0 points
     * and save a null mode until it is set.
     */
    public int pointsPerSecond;
    public int modePoints;

    public int getModePoints() {
        return modePoints;
    }

    /**
     * Sets the value directly, without saving it through UserManage or notifying the callback.
     */
    public void setModePoints(int points) {
        modePoints = points;
    }

    @Override
    public final void onClick(View v) {
        if (v == uploadBackground) {
            // The static field lets SelectVideoActivity reach this widget without passing it in an
            // intent. It keeps pointing here until something else replaces it.
            SelectVideoActivity.sResultCallback = this;
            DatabaseAndScreenHelpers.startActivity(AppContextHolder.getCurrentActivity(), SelectVideoActivity.class);

        }
    }

    public interface CustomModePointCallback {
    }

    @Override
    public final void onMediaSelected(LocalPictureVideoResult result, String extra) {
        // The picked item's URI is turned into a file path, and the action using it is posted so
        // it runs on this view's UI thread.
        String s = MediaFileUtils.getFilePathByUri(result.uri); // 获取文件路径
        post(new PickedMediaAndUiActions(this, 10, s));
    }


}

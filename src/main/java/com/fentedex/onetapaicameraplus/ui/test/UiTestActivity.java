/*
 * Test screen that inflates a layout and checks that every required child view is present. It then
 * stores them in a binding and uses them to play a local test audio track through the drag-listen
 * widget's media player, size a waveform image from a fixed track length, and wire buttons that
 * open the video player, the history screen or a points pop-up. createContentView must run before
 * initData and releaseResources, because both read the binding field that only createContentView
 * assigns. releaseResources pauses the same player that initData creates on the widget, then posts
 * the widget to a runnable on the main executor.
 */
package com.fentedex.onetapaicameraplus.ui.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.DeleteCallbackAndCollectionCheck;
import androidx.activity.TextLogHelpers;
import androidx.core.content.ContextCompat;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.widgets.AiComparisonImageView;
import com.fentedex.onetapaicameraplus.IApplication;
import com.fentedex.onetapaicameraplus.pop.PopPointsOverPay;
import com.fentedex.onetapaicameraplus.ui.AiVideoPlayActivity;
import com.fentedex.onetapaicameraplus.widgets.AiBoxClipCornerImageView;
import com.fentedex.onetapaicameraplus.widgets.AiBoxDragListenWidget;
import com.fentedex.onetapaicameraplus.widgets.AiBoxVisualizerWidget;
import com.yy.mobile.rollingtextview.RollingTextView;

import binding.UiTestBinding;

import views.ViewFinder;

import app.imgvideo.ImgVideoHistoryFragment;

import app.listeners.AudioCompletionListener;
import app.listeners.AudioPreparedListener;
import app.listeners.TaskRunnable;

import app.picture.list.UserReporter;

import strategy.CharStrategy;

import contract.PermissionContract;

import com.fentedex.baselib.mgr.AppContextHolder;

import java.io.File;
import java.io.IOException;

public class UiTestActivity extends BaseBindActivity<UserReporter> {
    /**
     * Assigned only by createContentView, and only after every lookup succeeded. It stays null
     * before that, so initData or releaseResources would throw if called first.
     */
    public UiTestBinding binding;

    @Override
    public final View createContentView() {
        // Inflated with no parent. The root is later cast to LinearLayout, so the layout's root
        // element must be one or that cast throws.
        View view = getLayoutInflater().inflate(2131558490, null, false);
        // id always holds the resource ID of the lookup being tried. When a lookup returns null,
        // the exception at the end names exactly the view that was missing.
        int id = 2131361894;
        // Lookups run in a fixed order and stop at the first missing view. Three of them only test
        // that the view exists, and their views are not passed to the binding.
        AiBoxDragListenWidget dragListenWidget = (AiBoxDragListenWidget) ViewFinder.findChildViewById(2131361894, view);
        if (dragListenWidget != null) {
            id = 2131361977;
            Button btnBlank = (Button) ViewFinder.findChildViewById(2131361977, view);
            if (btnBlank != null) {
                id = 2131361978;
                Button btnPointsPop = (Button) ViewFinder.findChildViewById(2131361978, view);
                if (btnPointsPop != null) {
                    id = 2131361979;
                    Button btnIdle = (Button) ViewFinder.findChildViewById(2131361979, view);
                    if (btnIdle != null) {
                        id = 2131361980;
                        Button btnNull = (Button) ViewFinder.findChildViewById(2131361980, view);
                        if (btnNull != null) {
                            id = 2131361983;
                            Button btnDemo = (Button) ViewFinder.findChildViewById(2131361983, view);
                            if (btnDemo != null) {
                                id = 2131361984;
                                if ((Button) ViewFinder.findChildViewById(2131361984, view) != null) {
                                    id = 2131361985;
                                    Button btnVideoPlay = (Button) ViewFinder.findChildViewById(2131361985, view);
                                    if (btnVideoPlay != null) {
                                        id = 2131362413;
                                        if ((AiComparisonImageView) ViewFinder.findChildViewById(2131362413, view) != null) {
                                            id = 2131362935;
                                            RollingTextView rollingText = (RollingTextView) ViewFinder.findChildViewById(2131362935, view);
                                            if (rollingText != null) {
                                                id = 2131363612;
                                                if ((AiBoxVisualizerWidget) ViewFinder.findChildViewById(2131363612, view) != null) {
                                                    // Reached only when all eleven lookups succeed. The
                                                    // binding receives the root plus eight of the found
                                                    // views.
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new UiTestBinding(root, dragListenWidget, btnBlank, btnPointsPop,
                                                            btnIdle, btnNull, btnDemo, btnVideoPlay, rollingText);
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
        // getResourceName turns the last attempted ID into its resource name, so a layout lacking
        // any required view fails here with that view named.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final UserReporter createPresenter() {
        return new UserReporter(this);
    }

    @Override
    public final void releaseResources() {
        // Acts only when initData left a player on the widget. After a failed load the player is
        // null, and nothing is paused or posted.
        AiBoxDragListenWidget widget = binding.dragListenWidget;
        MediaPlayer mediaPlayer = widget.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            // The runnable receives argument 0 and the widget. It runs through the main executor
            // of the widget's context, so its work happens on the main thread.
            ContextCompat.getMainExecutor(widget.context).execute(new TaskRunnable(0, widget));
        }
    }

    @Override
    public final void initData() {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Set before the waveform step further down, which decodes the resource held in
        // widget.audioTrackImgRes.
        binding.dragListenWidget.setAudioTrackImgRes(2131755026);
        // The test track is read from bgm_test.mp3 inside the app-specific external "test"
        // directory, so the file has to be placed there beforehand.
        File bgmDir = getExternalFilesDir("test");
        String bgmPath = bgmDir.getPath() + "/bgm_test.mp3";
        AiBoxDragListenWidget widget = binding.dragListenWidget;
        TextLogHelpers.logJoined("audio source -> ", bgmPath);
        try {
            // A player is built only once per widget. On later calls the existing instance is
            // started again without reloading its source.
            if (widget.mediaPlayer == null) {
                widget.mediaPlayer = new MediaPlayer();
                widget.mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build());
                widget.mediaPlayer.setDataSource(widget.context, Uri.parse(bgmPath));
                // prepare() is synchronous, so the player is ready before start(). The listeners
                // are attached only afterwards, so the prepared listener does not fire for this
                // first preparation.
                widget.mediaPlayer.prepare();
                widget.mediaPlayer.setVolume(1.0F, 1.0F);
                widget.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(widget));
                widget.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(widget));
            }
            widget.mediaPlayer.start();
            if (widget.mediaPlayer != null) {
                widget.startProgress();
            }
        } catch (IOException e) {
            // A missing or unreadable file prints the trace and drops the unprepared player; the
            // duration and waveform setup below still run.
            e.printStackTrace();
            widget.mediaPlayer.release();
            widget.mediaPlayer = null;
        }
        // 283000 ms is a fixed length, not read from the player. The duration text is written only
        // while durationMs is still 0. The value is stored right after, so later calls skip the
        // text update.
        if (widget.durationMs == 0) {
            String durationText = AppInfo.formatDuration(283000);
            widget.durationView.setText(durationText);
        }
        widget.durationMs = 283000;

        // 按每秒30像素计算波形图应显示的宽度，并据此裁剪原图
        float durationSeconds = 283000 / 1000.0F;
        float totalPx = 30.0F * durationSeconds;
        AiBoxClipCornerImageView waveformView = widget.waveformView;
        int imgRes = widget.audioTrackImgRes;
        // 283000 / 1000 = 283.0 s, and 283.0 × 30 = 8490.0 px, so targetWidth is 8490.
        int targetWidth = (int) Math.ceil(totalPx);
        // The resource must decode to a bitmap, because its width and height are read right after.
        // The full source stays on the view, and only a cropped copy is displayed.
        waveformView.sourceBitmap = BitmapFactory.decodeResource(waveformView.context.getResources(), imgRes);
        int width = waveformView.sourceBitmap.getWidth();
        int height = waveformView.sourceBitmap.getHeight();
        AppLog.debug("devnote bitmap \u5c3a\u5bf8 - \u5bbd\u5ea6\uff1a" + width);
        // The crop width is the smaller of the target and the bitmap width, since createBitmap
        // throws if the region runs past the source. A 10000 px image is cut to 8490 px from the
        // left edge; a 6000 px image is used at its full 6000.
        int clipWidth = targetWidth > width ? width : targetWidth;
        Bitmap bitmap = Bitmap.createBitmap(waveformView.sourceBitmap, 0, 0, clipWidth, height);
        waveformView.setImageBitmap(bitmap);
        AppLog.debug("devnote bitmap \u5c3a\u5bf8 - clipped \u5bbd\u5ea6\uff1a" + bitmap.getWidth());
        AppLog.info("devnote \u6839\u636e\u6bcf\u79d2\u8d70\u7684px\u503c\uff0c\u5236\u5b9a\u5e94\u8d70\u603b\u957f \u65f6\u95f4 = "
                + durationSeconds);
        AppLog.info("devnote \u6839\u636e\u6bcf\u79d2\u8d70\u7684px\u503c\uff0c\u5236\u5b9a\u6b65\u957f \u50cf\u7d20 = 30.0");
        AppLog.info("devnote \u6839\u636e\u6bcf\u79d2\u8d70\u7684px\u503c\uff0c\u5236\u5b9a\u5e94\u8d70\u603b\u957f \u50cf\u7d20 = "
                + totalPx);
        // Read right after setImageBitmap, before any new layout pass, so this logs the width from
        // the previous measure rather than one that reflects the new bitmap.
        AppLog.info("devnote \u6839\u636e\u6bcf\u79d2\u8d70\u7684px\u503c\uff0c\u6ce2\u5f62\u56fe\u603b\u957f \u50cf\u7d20 = "
                + widget.waveformView.getMeasuredWidth());

        // Opens the video player screen, passing 0L under the KEY_BUNDLE_DATA extra.
        binding.btnVideoPlay.setOnClickListener(v -> {
            Activity activity = UiTestActivity.this;
            int startFlag = AiVideoPlayActivity.startFlag;
            Intent intent = new Intent(activity, AiVideoPlayActivity.class);
            intent.putExtra("KEY_BUNDLE_DATA", 0L);
            activity.startActivity(intent);
        });

        binding.btnPointsPop.setOnClickListener(new PopPointsClickListener());
        binding.btnBlank.setOnClickListener(new BlankClickListener());
        binding.btnIdle.setOnClickListener(new IdleClickListener());

        PermissionContract permissionContract = new PermissionContract();
        // The callback casts the result to Boolean, so the contract must deliver a Boolean. Only
        // true shows the short toast; false does nothing.
        registerForResult(result -> {
            if ((Boolean) result) {
                Toast.makeText(UiTestActivity.this, "\u540c\u610f", Toast.LENGTH_SHORT).show();
            }
        }, permissionContract);

        binding.btnNull.setOnClickListener(new NullClickListener());
        // Opens the history screen with no extras.
        binding.btnDemo.setOnClickListener(v -> {
            Activity activity = UiTestActivity.this;
            int startFlag = ImgVideoHistoryFragment.startFlag;
            activity.startActivity(new Intent(activity, ImgVideoHistoryFragment.class));
        });

        // The animation duration and char strategy are set before setText, so the change to "6.8"
        // animates with them applied.
        binding.rollingText.setAnimationDuration(2000L);
        binding.rollingText.setCharStrategy(DeleteCallbackAndCollectionCheck.g(CharStrategy.SCROLL_DOWN));
        binding.rollingText.c();
        binding.rollingText.setText(String.valueOf(6.8));
    }

    @Override
    public final void initView() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public static final class PopPointsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            IApplication akApplication = (IApplication) CustomerServiceHelper.getInstance().app;
            // The pop-up is built on whichever activity AppContextHolder reports as current, not
            // on the clicked view's context.
            Activity topActivity = AppContextHolder.getCurrentActivity();
            PopPointsOverPay pointsOverPay = new PopPointsOverPay(topActivity);
            pointsOverPay.A();
        }
    }

    public static final class BlankClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    public static final class IdleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    public static final class NullClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }
}

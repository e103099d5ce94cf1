/*
 * Popup that plays a looping video behind a cover image, with a close button, a mute toggle and a
 * make-same button that forwards to MakeSameListener. onViewCreated creates a first MediaPlayer
 * and attaches SameVideoTextureListener to the texture. setupVideo loads the cover, replaces the
 * player and prepares the source. When preparation completes, playback starts if autoPlay is set,
 * and the cover is hidden 200 ms later on the UI thread. A remote source plays from a cached file
 * under download_resources when one exists. Otherwise it streams while a download into that folder
 * runs.
 */
package com.fentedex.baselib.pop;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.baselib.utils.MediaFileUtils;

import app.popup.listener.SameVideoTextureListener;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import razerdp.basepopup.BasePopupWindow;

import com.fentedex.baselib.mgr.AppContextHolder;

public class PopCornerVideoSamePreview extends BasePopupWindow implements View.OnClickListener {

    public final Context context;
    public ImageView closeImage;
    public TextureView textureView;
    public ImageView coverImage;
    public TextView makeSameText;
    public ImageView audioToggle;
    public CardView dataCard;

    //视频播放
    public MediaPlayer mediaPlayer;
    /**
     * setupMediaPlayerListeners resets isPrepared to false, and onPrepared sets it to true.
     * autoPlay decides whether onPrepared starts playback.
     */
    public boolean isPrepared;
    public boolean autoPlay = false;
    /**
     * Tracks the mute toggle: true means volume 1.0 on both channels, false means 0.
     */
    public boolean volumeOn = true;
    public MakeSameListener makeSameListener;

    /**
     * Called on a make-same click; a null listener makes that click do nothing.
     */
    public interface MakeSameListener {
        void onPlayClick();
    }

    public PopCornerVideoSamePreview(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(context.getColor(R.color.color_trans_black_80));
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_corner_video_same_preview);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        if (v == closeImage) {
            dismiss();
        } else if (v == makeSameText) {
            if(makeSameListener != null) makeSameListener.onPlayClick();
        } else if (v == audioToggle) {
            // Icon and state change only when a player exists, so a tap with no player leaves
            // volumeOn as it was.
            if (volumeOn) {
                if (mediaPlayer != null) {
                    audioToggle.setImageResource(R.mipmap.pay_audio_close);
                    mediaPlayer.setVolume(0, 0);
                    volumeOn = false;
                }
            } else if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0f, 1.0f);
                audioToggle.setImageResource(R.mipmap.pay_audio);
                volumeOn = true;
            }
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final void onViewCreated(View contentView) {
        dataCard = (CardView) findViewById(R.id.card_data);
        closeImage = (ImageView) findViewById(R.id.img_pop_close);
        textureView = (TextureView) findViewById(R.id.texture_view);
        coverImage = (ImageView) findViewById(R.id.img_video_frame);
        audioToggle = (ImageView) contentView.findViewById(R.id.img_audio);
        makeSameText = (TextView) findViewById(R.id.tv_make_same);
        closeImage.setOnClickListener(this);
        makeSameText.setOnClickListener(this);
        textureView.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        audioToggle.setOnClickListener(this);

        // A player exists from view creation onward, so the audio toggle has one to act on before
        // setupVideo runs.
        mediaPlayer = new MediaPlayer();
        setupMediaPlayerListeners();

        textureView.setSurfaceTextureListener(new SameVideoTextureListener(this));
    }

    public final void setupVideo(String coverUrl, String videoUrl) {
        coverImage.setVisibility(View.VISIBLE);
        ImageLoadUtils.loadImageIfAlive(context, coverImage, coverUrl);

        // A MediaPlayer whose data source is already set cannot take another without a reset. So
        // the old player is released, and a new one is built and given fresh listeners.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            setupMediaPlayerListeners();
            prepareVideoSource(videoUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupMediaPlayerListeners() {
        // Cleared first so that isPrepared reflects only the current player's preparation.
        isPrepared = false;
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                AppLog.debug("wdc initVideoListener_mediaPlayer_onPrepared");
                isPrepared = true;
                if (!mediaPlayer.isPlaying() && autoPlay) {
                    mediaPlayer.start();
                }

                // A one-shot Timer fires after 200 ms and cancels itself, then posts to the UI
                // thread through the current activity, because view visibility must change on the
                // main thread. The cover therefore stays over the texture briefly after
                // preparation.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        AppContextHolder.getCurrentActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                coverImage.setVisibility(View.GONE);
                            }
                        });
                    }
                }, 200);
            }
        });

        // PlayerErrorListener absorbs errors, and LoopCompletionListener restarts playback at each
        // completion, so the video loops.
        mediaPlayer.setOnErrorListener(new PlayerErrorListener());
        mediaPlayer.setOnCompletionListener(new LoopCompletionListener());
    }

    public final void prepareVideoSource(String data) {
        try {
            UserBean cachedUser = UserManage.cachedUser;
            // Any string containing http counts as remote; anything else, such as a local path,
            // goes straight to setDataSource. For example, a URL whose cache file already exists
            // plays from that file, and no download starts.
            if (data.contains("https") || data.contains("http")) {
                String filePath = MediaFileUtils.getTalreViaDir("download_resources");
                String fileNameFromUrl = MediaFileUtils.buildFileNameFromUrl(data);
                // The cache path is the download_resources folder joined with a file name built
                // from the URL.
                File file = new File(filePath, fileNameFromUrl);
                if(file.exists()) {
                    mediaPlayer.setDataSource(file.getPath());
                    AppLog.info("圆角视频弹窗（做同款弹窗）使用本地已下载的视频播放");
                } else {
                    // The download runs only when the string starts with http, and
                    // DownloadResultCallback only logs its result. Meanwhile the player streams
                    // from the URL itself.
                    if (data.startsWith("https") || data.startsWith("http")) {
                        MediaFileUtils.downloadFileFromUrl(data, filePath, new DownloadResultCallback());
                    }

                    mediaPlayer.setDataSource(data);
                }
            } else {
                mediaPlayer.setDataSource(data);
            }
            // prepareAsync returns at once, so this method never blocks on network or file access
            // while the player prepares.
            mediaPlayer.prepareAsync();
            //播放逻辑在准备完成回调里
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

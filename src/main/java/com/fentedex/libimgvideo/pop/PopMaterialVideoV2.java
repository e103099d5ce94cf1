/*
 * Plays an inspiration video in a popup that ignores outside touches and closes through the close
 * button or the use-prompt button. The caller sets item and callback, then calls playVideo with a
 * URL. playVideo attaches a controller, crops to fill, loops, and starts playback muted when the
 * item has no audio. Tapping the card or the click area toggles pause and play. The audio button
 * switches the volume between 0 and 1. Dismissing releases the player.
 */
package com.fentedex.libimgvideo.pop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.brararel.ImgVideoFragment;

import com.fentedex.baselib.mgr.AppContextHolder;

import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.widgets.CustomerPlayerView;
import com.fentedex.libimgvideo.R;

import app.effects.ui.InspirationAdapter;

import razerdp.basepopup.BasePopupWindow;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 灵感界面视频播放大图
 */
public class PopMaterialVideoV2 extends BasePopupWindow implements View.OnClickListener {

    public final Context context;
    /**
     * Must be non-null before playVideo, which reads haveAudio, and before use-prompt passes it
     * on.
     */
    public InspirationListDTO item;

    public VideoView videoView;
    public TextView promptView;
    public ImageView audioBtn;
    public TextView usePromptBtn;
    public CardView videoCard;

    public ImageView closeBtn;

    /**
     * Cast to ImgVideoFragment when the prompt is used, so it must be that fragment.
     */
    public InspirationAdapter.InspirationSelectListener callback;

    public CustomerPlayerView playerView;

    public ImageView playBtn;

    /**
     * Starts true and records the state the audio button last set. Muting in playVideo does not
     * change it.
     */
    public boolean audioOn = true;
    public RelativeLayout clickView;

    public PopMaterialVideoV2(FragmentActivity context) {
        super(context);
        this.context = context;
        // With outside touches ignored, playback ends only through the close button, the
        // use-prompt button or another dismiss call.
        setOutSideDismiss(false);
        setOutSideTouchable(false);
        setContentView(onCreateContentView());
    }

    public final View onCreateContentView() {
        return createPopupById(R.layout.round_video_play);
    }

    @Override
    public final void onViewCreated(View view) {
        promptView = (TextView) view.findViewById(R.id.tv_prompt);
        audioBtn = (ImageView) view.findViewById(R.id.img_audio);
        usePromptBtn = (TextView) view.findViewById(R.id.use_prompt_btn);
        videoCard = (CardView) view.findViewById(R.id.card_video);
        closeBtn = (ImageView) view.findViewById(R.id.close_btn);
        playBtn = (ImageView) view.findViewById(R.id.play_btn);
        clickView = (RelativeLayout) view.findViewById(R.id.click_view);

        usePromptBtn.setOnClickListener(this);
        videoCard.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        audioBtn.setOnClickListener(this);
        clickView.setOnClickListener(this);

        videoView = (VideoView) view.findViewById(R.id.video_view);
        // Added as a control component to the controller that playVideo builds.
        playerView = (CustomerPlayerView) view.findViewById(R.id.dis_frg_cv);
    }

    @Override
    public final void onClick(View v) {
        if (v == closeBtn) {
            dismiss();
        } else if (v == usePromptBtn) {
            //使用灵感提示词
            if (callback != null) {
                ((ImgVideoFragment)callback).applyInspiration(item);
            }
            // applyInspiration runs before dismissal, so the fragment receives the item while the
            // popup is still showing.
            dismiss();
        } else if (v == videoCard) {
            // While playing, a tap pauses and shows the play icon. While paused, a tap hides the
            // icon and starts playback.
            if (videoView.isPlaying()) {
                playBtn.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            } else {
                playBtn.setVisibility(View.GONE);
                videoView.start();
            }
        } else if (v == audioBtn) {
            if(audioOn){
                if (videoView != null) {
                    audioBtn.setImageResource(com.fentedex.baselib.R.mipmap.pay_audio_close);
                    // (0, 0) silences both channels and (1, 1) restores full volume. The icon is
                    // swapped to match in each case.
                    videoView.setVolume(0, 0);
                    audioOn = false;
                }
            }else {
                if (videoView != null) {
                    videoView.setVolume(1, 1);
                    audioBtn.setImageResource(com.fentedex.baselib.R.mipmap.pay_audio);
                    audioOn = true;
                }
            }

        }else if( v == clickView){
            // The click area toggles playback exactly as the video card does.
            if (videoView.isPlaying()) {
                playBtn.setVisibility(View.VISIBLE);
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
            } else {
                playBtn.setVisibility(View.GONE);
                videoView.start();
            }
        }

    }


    @Override
    public final void onDismiss() {
        super.onDismiss();
        AppLog.log("wdc onDismiss");
        if (videoView != null) {
            // Releasing frees the player when the popup closes; playVideo would have to run again
            // to play anything.
            videoView.release();
        }
    }

    public final void playVideo(String videoUrl) {
        try {
            // The controller takes the current activity as its context, not this popup's context.
            BaseVideoController controller = new StandardVideoController(AppContextHolder.getCurrentActivity());
            videoView.setVideoController(controller);
            videoView.setUrl(videoUrl);
            controller.addControlComponent(playerView,true);
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            // haveAudio false starts the video muted; true starts it with sound.
            if (item.haveAudio) {
                videoView.setMute(false);
            }else {
                videoView.setMute(true);
            }
            videoView.setLooping(true);
            videoView.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

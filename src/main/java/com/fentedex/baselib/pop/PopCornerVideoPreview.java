/*
 * Popup previewing a video in a rounded frame, with a make-same button. Showing it reports two
 * funnel events through CountManager. The make-same click acts only for the image-to-video
 * material type and only when CustomerServiceHelper has an app host. In that case it packs
 * videoId, coverUrl and prompt into a TipVideo, serializes it to JSON and starts
 * AiImgVideoActivity from the current activity. The popup dismisses either way. Clicking the cover
 * or the texture toggles play and pause, and dismissing releases the player.
 */
package com.fentedex.baselib.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.CountManager;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libimgvideo.AiImgVideoActivity;

import razerdp.basepopup.BasePopupWindow;

import app.feature.AiMaterialType;

import com.fentedex.baselib.mgr.AppContextHolder;

import json.JsonParser;

public class PopCornerVideoPreview extends BasePopupWindow implements View.OnClickListener {

    public final Context context;
    public ImageView closeImage;
    public TextureView textureView;
    public ImageView coverImage;
    public ImageView playImage;
    public TextView makeSameText;

    //数据
    public String coverUrl;
    public String prompt;
    public int materialType;

    //视频播放
    public MediaPlayer mediaPlayer;
    public boolean isPrepared;
    public boolean autoPlay = false;
    public int videoId;

    public PopCornerVideoPreview(Activity context) {
        super(context);
        this.context = context;
        setContentView(onCreateContentView());
    }

    @Override
    public final void showPopupWindow() {
        super.showPopupWindow();
        CountManager countManager = CountManager.getInstance();
        // Each show reports event 1 for both funnel ids.
        countManager.reportFunnelEvent(1, CountManager.FUNNEL_ID_1680);
        countManager.reportFunnelEvent(1, CountManager.FUNNEL_ID_1681);
    }

    public final View onCreateContentView() {
        View inflate = createPopupById(R.layout.pop_corner_video_preview);
        return inflate;
    }

    @Override
    public final void onClick(View v) {
        if (v == closeImage) {
            dismiss();
        } else if (v == makeSameText) {
            CustomerServiceHelper inst = CustomerServiceHelper.getInstance();
            // Any other material type reaches only the dismiss below.
            if (materialType == AiMaterialType.AI_IMG_VIDEO.typeId) {
                BraraRelConfigResultEntity.TipVideo tipVideo = new BraraRelConfigResultEntity.TipVideo();
                tipVideo.id = videoId;
                tipVideo.cover = coverUrl;
                tipVideo.prompt = prompt;
                if (inst.appHost != null) {
                    Activity activity = AppContextHolder.getCurrentActivity();
                    Intent intent = new Intent(activity, AiImgVideoActivity.class);
                    // The JSON string travels as the materialParam extra for the started activity
                    // to read.
                    intent.putExtra("materialParam", JsonParser.toJson(tipVideo));
                    activity.startActivity(intent);
                }
            }
            dismiss();

        } else if (v == coverImage || v == textureView) {
            //先判断是否正在播放
            boolean playing = mediaPlayer.isPlaying();
            // playImage is visible while paused and hidden while playing, so it serves as the
            // paused indicator.
            if (playing) {
                playImage.setVisibility(View.VISIBLE);
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            } else {
                playImage.setVisibility(View.GONE);
                mediaPlayer.start();
            }
        }
    }

    @Override
    public final void onDismiss() {
        super.onDismiss();
        AppLog.debug("wdc onDismiss");
        // A released MediaPlayer cannot be used again, so showing the preview again needs a new
        // player.
        if(mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public final void onViewCreated(View contentView) {
        // Views are looked up through the popup's own findViewById rather than through
        // contentView.
        closeImage = (ImageView) findViewById(R.id.img_pop_close);
        textureView = (TextureView) findViewById(R.id.texture_view);
        coverImage = (ImageView) findViewById(R.id.img_video_frame);
        playImage = (ImageView) findViewById(R.id.img_video_play);
        makeSameText = (TextView) findViewById(R.id.tv_make_same);
        closeImage.setOnClickListener(this);
        makeSameText.setOnClickListener(this);
        textureView.setOnClickListener(this);
        coverImage.setOnClickListener(this);
    }

}

/*
 * Reacts to a dance style chosen as a JSON string. An empty value only shows a prompt. Otherwise
 * the string is parsed into the style entity, which is stored on the fragment. A parsed entity
 * then drives the upload screen: the cover image is shown, the add and play icons are hidden, and
 * the photo picker is preloaded when the style names a source picture. The video view is then
 * resized and given its looping and prepared listeners before playback starts. All state lives on
 * the shared CalleDorUploadFragment instance.
 */
package com.fentedex.libpicdance.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;

import json.GsonHelper;

import java.math.RoundingMode;

public final class DanceStyleSelectObserver implements Observer {
    public final CalleDorUploadFragment view;

    public DanceStyleSelectObserver(CalleDorUploadFragment fragment) {
        this.view = fragment;
    }

    // 当选择了舞蹈类型-后续刷新所有组件（参考）
    @Override
    public final void onChanged(Object o) {
        String styleConfig = (String) o;
        CalleDorUploadFragment view = this.view;
        if (TextUtils.isEmpty(styleConfig)) {
            Toast.makeText(view.fragmentActivity, "请选择跳舞类型", Toast.LENGTH_SHORT).show();
        } else {
            DanceStyleConfigEntity configEntity = (DanceStyleConfigEntity) (new GsonHelper()).fromJson(DanceStyleConfigEntity.class, styleConfig);
            // styleChanged is raised only when a previous style existed and its id differs. The
            // first selection, or reselecting the same id, leaves the flag as it was.
            if (view.styleConfig != null && configEntity != null && view.styleConfig.id != configEntity.id) {
                view.styleChanged = true;
            }
            // Assigned even when the parsed entity is null. That clears the previous style while
            // all view updates below are skipped.
            view.styleConfig = configEntity;
            if (configEntity != null) {
                ((ImageView) view.binding.ivCover).setVisibility(View.VISIBLE);
                ImageLoadUtils.loadImageIfAlive(view.fragmentActivity, (ImageView) view.binding.ivCover, configEntity.videoCover);
                ((ImageView) view.binding.ivAddIcon).setVisibility(View.GONE);
                ((ImageView) view.binding.ivPlayIcon).setVisibility(View.GONE);
                String makeFromPicPath = configEntity.makeFromPicPath;
                // The picker and the button text change only for styles with a source picture.
                // Otherwise they keep their prior state.
                if (!TextUtils.isEmpty(makeFromPicPath)) {
                    view.picker.setVisibility(View.VISIBLE);
                    view.picker.load(makeFromPicPath);
                    view.binding.btnGenerate.setText("立即生成");
                }
                // 视频控件尽可能的大并保持16:9比例
                int vWidth = AppInfo.getScreenWidth(view.fragmentActivity) - ImageLayoutUtils.dpToPx(32);
                // Height is width times 16 over 9, rounded half up. A 1000 px width gives 16000 /
                // 9 = 1777.78, so the height is 1778 px.
                int vHeight = (AppInfo.toBigDecimal(16).multiply(AppInfo.toBigDecimal(vWidth))).divide((AppInfo.toBigDecimal(9)), 0, RoundingMode.HALF_UP).intValue();
                ViewGroup.LayoutParams containerVLP = ((VideoView) view.binding.videoView).getLayoutParams();
                containerVLP.width = vWidth;
                containerVLP.height = vHeight;
                // 设置并播放视频
                ((VideoView) view.binding.videoView).setVideoPath(configEntity.url);
                ((VideoView) view.binding.videoView).setOnCompletionListener(new VideoLoopListener(view));
                ((VideoView) view.binding.videoView).setOnPreparedListener(new VideoPreparedListener(view));
                ((VideoView) view.binding.videoView).start();
            }
        }

    }
}

/*
 * Opens a preview popup when a suggestion card is tapped. It first checks the network and shows a
 * short toast when there is none. Otherwise it reuses or creates the fragment's popup, sets the
 * button text, audio icon and video size from the item, posts playback onto the video view, sets
 * the fragment as the popup's callback and shows it. All state goes through the listener, cast to
 * ImgVideoFragment.
 */
package app.effects.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.brararel.ImgVideoFragment;
import playback.PopPlayTask;

import com.fentedex.baselib.R;
import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.libimgvideo.pop.PopMaterialVideoV2;

import com.fentedex.baselib.mgr.AppContextHolder;

public final class MaterialClickListener implements View.OnClickListener {
    public final MaterialAdapter adapter;
    public final InspirationListDTO dto;

    public MaterialClickListener(MaterialAdapter adapter, InspirationListDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public final void onClick(View v) {
        MaterialAdapter.MaterialListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be an ImgVideoFragment; any other implementation makes this cast
            // throw ClassCastException.
            boolean isConnected = AppInfo.isNetworkAvailable(((ImgVideoFragment) listener).fragmentActivity);
            if (!isConnected) {
                Toast.makeText(((ImgVideoFragment) listener).fragmentActivity, "无法连接到网络", Toast.LENGTH_SHORT).show();
            } else {
                // The popup is created once and kept on the fragment, so later taps reuse it and
                // overwrite its fields for the new item.
                if (((ImgVideoFragment) listener).materialPop == null) {
                    ((ImgVideoFragment) listener).materialPop = new PopMaterialVideoV2(((ImgVideoFragment) listener).fragmentActivity);
                }

                // 根据 tabType 决定按钮文本
                if (dto.tabType == 1) {
                    ((ImgVideoFragment) listener).materialPop.usePromptBtn.setText("使用咒语");
                } else {
                    ((ImgVideoFragment) listener).materialPop.usePromptBtn.setText("使用特效");
                }

                ((ImgVideoFragment) listener).materialPop.item = dto;

                // 设置音频按钮
                if (dto.haveAudio) {
                    ((ImgVideoFragment) listener).materialPop.audioBtn.setVisibility(View.VISIBLE);
                    ((ImgVideoFragment) listener).materialPop.audioBtn.setImageResource(R.mipmap.pay_audio);
                } else {
                    ((ImgVideoFragment) listener).materialPop.audioBtn.setVisibility(View.GONE);
                }

                // 设置视频视图布局
                ViewGroup.LayoutParams layoutParams = ((ImgVideoFragment) listener).materialPop.videoView.getLayoutParams();
                // The available width is the screen width minus 54dp, and the height is capped at
                // 500dp. For example, at 3 px per dp on a 1080px screen, the width is 918px and
                // the cap is 1500px. With heightRatio 16 and widthRatio 9 the height would be
                // 918*16/9=1632, so it is capped to 1500 and the width becomes 1500*9/16=843
                // (integer division truncates).
                int screenWidth = AppInfo.getScreenWidth(AppContextHolder.getContext()) - ImageLayoutUtils.dpToPx(54);
                int maxVideoHeight = ImageLayoutUtils.dpToPx(500);
                // The multiply comes before the divide to keep integer precision. widthRatio must
                // not be 0, or this throws ArithmeticException.
                int calculatedHeight = screenWidth * dto.heightRatio / dto.widthRatio;

                if (calculatedHeight > maxVideoHeight) {
                    calculatedHeight = maxVideoHeight;
                    screenWidth = calculatedHeight * dto.widthRatio / dto.heightRatio;
                }

                // Both sizes are written back so the view keeps the item's aspect ratio within the
                // cap.
                layoutParams.height = calculatedHeight;
                layoutParams.width = screenWidth;
                ((ImgVideoFragment) listener).materialPop.videoView.setLayoutParams(layoutParams);

                // 播放视频
                ((ImgVideoFragment) listener).materialPop.videoView.post(new PopPlayTask(((ImgVideoFragment) listener).materialPop, dto));

                // 设置回调并显示
                ((ImgVideoFragment) listener).materialPop.callback = ((ImgVideoFragment) listener);
                ((ImgVideoFragment) listener).materialPop.showPopupWindow();
            }
        }
    }
}

/*
 * Applies a chosen inspiration theme to the image-video screen. It sets the prompt text and loads
 * the theme's first two images into the left and middle slots. A third image fills the right slot;
 * otherwise that slot is reset. It also stores the image paths and the selected theme, and drops a
 * history item of the same video type. The slots are then refreshed, and cache downloads start for
 * each image, keyed by crop position. Nothing happens when the adapter has no listener. allImg
 * must hold at least two entries.
 */
package app.effects.ui;

import android.view.View;

import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.entities.aiimgvideo.InspirationListDTO;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;
import app.feature.CropPosition;
import app.brararel.ImgVideoFragment;
import app.media2.CacheDownloader;

public final class InspirationClickListener implements View.OnClickListener {
    public final InspirationAdapter adapter;
    public final InspirationListDTO dto;

    public InspirationClickListener(InspirationAdapter adapter, InspirationListDTO dto) {
        this.adapter = adapter;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        InspirationAdapter.InspirationSelectListener listener = this.adapter.listener;
        if (listener != null) {
            // Any other implementation of the interface fails this cast with a ClassCastException.
            ImgVideoFragment fragment = (ImgVideoFragment)listener;

            fragment.binding.thirdAiBoxPrinter.setText(this.dto.inspirationWords);
            // Each slot image is loaded with dpToPx(94) and the fragment's thumb width as its
            // size.
            ImageLoadUtils.loadImageWithSize(
                    fragment.fragmentActivity,
                    fragment.binding.thirdLeftImgChooseLocal,
                    this.dto.allImg.get(0),
                    ImageLayoutUtils.dpToPx(94),
                    fragment.getThumbWidth()
            );
            ImageLoadUtils.loadImageWithSize(
                    fragment.fragmentActivity,
                    fragment.binding.thirdMiddleImgChooseLocal,
                    this.dto.allImg.get(1),
                    ImageLayoutUtils.dpToPx(94),
                    fragment.getThumbWidth()
            );
            // Only exactly three images fill the right slot; two images, or four or more, reset
            // it, and any image past the third is ignored.
            if (this.dto.allImg.size() == 3) {
                ImageLoadUtils.loadImageWithSize(
                        fragment.fragmentActivity,
                        fragment.binding.thirdRightImgChooseLocal,
                        this.dto.allImg.get(2),
                        ImageLayoutUtils.dpToPx(94),
                        fragment.getThumbWidth()
                );
                fragment.thirdRightPath = this.dto.allImg.get(2);
                fragment.updateThirdRightUi(1);
            } else {
                fragment.resetThirdRightImage();
            }

            fragment.thirdLeftPath = this.dto.allImg.get(0);
            fragment.thirdMiddlePath = this.dto.allImg.get(1);
            fragment.selectedInspiration = this.dto;
            AiImgVideoHistoryEntity.ListDTO history = fragment.historyItem;
            // The history item is cleared only when its video type matches the theme's; otherwise
            // it is kept.
            if (history != null && history.videoType == this.dto.videoType) {
                fragment.historyItem = null;
            }

            fragment.updateThirdLeftUi(1);
            fragment.updateThirdMiddleUi(1);

            // Paths are read back from selectedInspiration, which is the same dto stored above, so
            // the downloads use the same URLs as the displayed images.
            String leftPath = fragment.selectedInspiration.allImg.get(0);
            CacheDownloader.download(CropPosition.ThirdLeft.id, leftPath);
            String middlePath = fragment.selectedInspiration.allImg.get(1);
            CacheDownloader.download(CropPosition.ThirdMiddle.id, middlePath);
            // Uses the same exactly-three test as the display step, so the right image is
            // downloaded only when it is shown.
            if (fragment.selectedInspiration.allImg.size() == 3) {
                String rightPath = fragment.selectedInspiration.allImg.get(2);
                CacheDownloader.download(CropPosition.ThirdRight.id, rightPath);
            }

        }

    }
}

/*
 * Applies a same-style tip video passed in as JSON. It switches the host to single-image mode and
 * fills the prompt box with the video's prompt. It then updates the single-image UI and uses the
 * cover URL as both the thumbnail and the selected image path.
 */
package app.brararel;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.fentedex.baselib.entities.aiimgvideo.BraraRelConfigResultEntity;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.utils.ImageLayoutUtils;
import com.fentedex.baselib.utils.ImageLoadUtils;

import json.GsonHelper;

/** 同款视频 */
public final class TipVideoObserver implements Observer {
    public final ImgVideoFragment host;
    public TipVideoObserver(ImgVideoFragment host) {
        this.host = host;
    }
    @Override
    public void onChanged(Object o) {
        String entity = (String) o;
        // Empty input is ignored, leaving the current mode and selection untouched.
        if (TextUtils.isEmpty(entity)) {
            return;
        }
        host.tipVideo = new GsonHelper().fromJson(
            BraraRelConfigResultEntity.TipVideo.class, entity);
        // A null parse result also leaves the form unchanged, though tipVideo is still overwritten
        // with null.
        if (host.tipVideo != null) {
            AppLog.info(
                new StringBuilder("首页做同款的 recommendId = ").append(host.tipVideo.id).toString());
            host.switchMode(0, true);
            host.binding.aiBoxPrinter.setText(host.tipVideo.prompt);
            host.updateSingleUi(1);
            ImageLoadUtils.loadImageWithSize(host.fragmentActivity, host.binding.imgSingleChooseLocal, host.tipVideo.cover,
                ImageLayoutUtils.dpToPx(98), host.getThumbWidth());
            host.singleImgPath = host.tipVideo.cover;
        }
    }
}

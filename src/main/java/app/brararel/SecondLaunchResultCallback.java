package app.brararel;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.aiimgvideo.ImgVideoSelectPicParam;

import app.feature.CropPosition;
import json.JsonParser;

/** 双图左图选图返回 */
public final class SecondLaunchResultCallback implements ActivityResultCallback {
    public final ImgVideoFragment host;
    public SecondLaunchResultCallback(ImgVideoFragment host) {
        this.host = host;
    }
    /**
     * The picture picker started for a result returns the picture as KEY_BUNDLE_DATA; it goes to
     * the DoubleLeft slot the same way a picture handed to onMediaSelected does. A cancelled pick
     * changes nothing.
     */
    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        Intent data = result.getData();
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        LocalPictureVideoResult picture = data.getParcelableExtra("KEY_BUNDLE_DATA");
        ImgVideoSelectPicParam param = new ImgVideoSelectPicParam();
        param.aiImgVideoTypeId = CropPosition.DoubleLeft.id;
        host.onMediaSelected(picture, JsonParser.toJson(param));
    }
}

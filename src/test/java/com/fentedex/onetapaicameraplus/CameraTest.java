package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.CameraActivity;

import java.io.File;

/** Issue 16: the camera previews the given picture, takes a photo of it and saves it into the album, for a user with points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraTest extends PictureFlows {
    @Test
    public void cameraPhotographsTheGivenPictureAndSavesIt() throws Exception {
        backend.data().points = 1000;
        System.setProperty("nvs.camera.picture", picture.getPath());
        CameraActivity camera = open(CameraActivity.class, null);
        camera.presenter.fetchUserInfo(null);
        settleUntil(() -> UserManage.getUserBean().userPoints > 0);
        settleUntil(() -> camera.binding.surfaceView.isShown());
        camera.binding.aiButton.performClick();
        settleUntil(() -> camera.sourceBitmap != null && camera.binding.tipTopPanel.isShown());
        // the photo is the given picture: its blue fills the preview
        int pixel = camera.sourceBitmap.getPixel(camera.sourceBitmap.getWidth() / 2, camera.sourceBitmap.getHeight() / 2);
        assertEquals(200, Color.blue(pixel), 10);

        camera.binding.saveButton.performClick();
        settleUntil(() -> !Pictures.saved.isEmpty() && Pictures.saved.get(0).length() > 0);
        assertEquals(1, Pictures.saved.size());
        assertEquals(camera.photoPath, UserManage.getUserBean().tkPhotoPath);
        assertEquals(new File(camera.photoPath).length(), Pictures.saved.get(0).length());
    }
}

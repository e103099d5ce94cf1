package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Color;
import android.provider.MediaStore;

import com.fentedex.onetapaicameraplus.ui.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The camera previews the given picture, takes a photo of it and saves it into the album, for a user with points; a filter tones the photo; the photo's image enhance slot can be emptied. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CameraTest extends PictureFlows {
    @Test
    public void cameraPhotographsTheGivenPictureAndSavesIt() throws Exception {
        System.setProperty("nvs.camera.picture", picture.getPath());
        Screens.tap("camera_button_var");
        settleUntil(() -> Screens.top() instanceof CameraActivity && Screens.find("surface_view") != null);
        CameraActivity camera = (CameraActivity) Screens.top();
        Screens.tap("ai_button");
        settleUntil(() -> Screens.find("linear_save") != null);
        // the photo is the given picture: its blue fills the preview
        int pixel = camera.sourceBitmap.getPixel(camera.sourceBitmap.getWidth() / 2, camera.sourceBitmap.getHeight() / 2);
        assertEquals(200, Color.blue(pixel), 10);

        Screens.tap("保存");
        settleUntil(() -> albumSize() == 2);
        assertEquals(2, albumSize());
        assertTrue(camera.photoPath.endsWith(".jpg"));

        // a filter chosen by its name tones the next photo
        Screens.tap("img_page_close");
        Screens.tap("滤镜");
        Screens.tap("白皙");
        Screens.tap("ai_button");
        settleUntil(() -> Screens.find("linear_save") != null);
        pixel = camera.sourceBitmap.getPixel(camera.sourceBitmap.getWidth() / 2, camera.sourceBitmap.getHeight() / 2);
        assertTrue("blue " + Color.blue(pixel), Color.blue(pixel) < 170);

        // the photo goes on to image enhance, where its delete button empties the slot
        Screens.tap("图像增强");
        settleUntil(() -> Screens.find("img_picture_delete") != null);
        Screens.tap("img_picture_delete");
        Screens.run(1000);
        assertNull(Screens.find("img_picture_delete"));
        assertNotNull(Screens.find("添加图片"));
    }

    private static int albumSize() {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }
}

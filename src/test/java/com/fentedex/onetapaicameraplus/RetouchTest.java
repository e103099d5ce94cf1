package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static com.fentedex.onetapaicameraplus.TextToImageTest.back;
import static com.fentedex.onetapaicameraplus.TextToImageTest.runUntil;
import static com.fentedex.onetapaicameraplus.TextToImageTest.tap;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.picture.list.UserReporter;
import backend.BackendData;
import backend.BackendStandIn;

/**
 * AI retouch against the backend stand-in: the page loads its history (its loading popup
 * closes), a picture is picked, an empty description is refused, a new user goes to the pay page
 * at send, and a paid user (made so by this test) gets the retouched picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RetouchTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        Screens.networkUp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void retouchSendsANewUserToPayAndAPaidUserGetsTheRetouchedPicture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap picture = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF3366CC);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceMedia.install();
        DeviceMedia.add(photo);
        AiMpBrinoBexActivity retouch = Screens.launch(AiMpBrinoBexActivity.class, null);
        Screens.run(2000);
        // the history answered: its loading popup is gone
        assertNull(Screens.find("加载中…"));

        tap("上传照片");
        tap("开始授权");
        tap("img_local_picture");
        assertSame(retouch, Screens.top());
        tap("发送");
        assertEquals("请输入您想要修改的描述", ShadowToast.getTextOfLatestToast());
        Screens.type("et_input_description", "把天空改成晚霞");
        tap("发送");
        assertSame(PayVipActivity.class, Screens.top().getClass());
        Screens.leavePayPage();
        Screens.run(1000);

        // this test makes the user paid; the app learns it from the user info
        backend.grantForTest(true, 100);
        new UserReporter(retouch).fetchUserInfo(null);
        Screens.run(1000);
        tap("发送");
        runUntil(() -> Screens.find("img_ai_answer_picture") != null && Screens.find("linear_answer_born") == null);
        BackendData.Task task = backend.data().tasks.values().iterator().next();
        assertEquals("img2img", task.feature);
        assertEquals("把天空改成晚霞", task.params.get("imgDescription"));
        assertEquals("把天空改成晚霞", ((TextView) Screens.find("tv_pic_desc")).getText().toString());
        assertNotNull("the retouched picture", Screens.find("img_ai_answer_picture"));
        assertNull("still being made", Screens.find("linear_answer_born"));
    }
}

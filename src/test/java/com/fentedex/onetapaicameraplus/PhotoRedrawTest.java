package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libpicredraw.MellaZoRedrawActivity;
import com.fentedex.libpicredraw.ui.IxnoZaResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.feature.AiFeature;

/** Photo redraw, from the picked picture and a chosen style through its history entry to the result, for a paid user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoRedrawTest extends ImageToolsFlows {
    @Test
    public void redrawReachesItsHistoryEntryAndResult() throws Exception {
        CustomerServiceHelper.getInstance().route(AiFeature.AI_PIC_REDRAW.id);
        settleUntil(() -> Screens.top() instanceof MellaZoRedrawActivity, 5000);
        tapWhenShown("上传图片");
        pickPicture();
        tapWhenShown("油画");
        Screens.tap("立即生成");

        // the redraw is sent with the style and similarity chosen, and done once polled
        assertNotNull("the redraw's history entry", finished("container_success", 30000));
        assertEquals("2", task("redraw").params.get("imgStyle"));
        assertEquals("0.7", task("redraw").params.get("renditionSimilarity"));

        Screens.tap("container_success");
        settleUntil(() -> Screens.top() instanceof IxnoZaResultActivity, 5000);
        assertTrue(Screens.top() instanceof IxnoZaResultActivity);
        assertNotNull(Screens.find("img_show"));

        // saving hands the picture to a viewer through a content uri, which another app may read
        Screens.toOtherApp = null;
        Screens.tap("linear_save");
        settleUntil(() -> Screens.toOtherApp != null, 5000);
        assertEquals("content", Screens.toOtherApp.getData().getScheme());
    }
}

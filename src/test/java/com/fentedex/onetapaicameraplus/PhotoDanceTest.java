package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.feature.AiFeature;

/**
 * Photo dance, from the picked picture through the restore screen to the result video in its history, for a user with points;
 * a second dance while the first is queued is turned away, a template's preview picks its style.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoDanceTest extends PictureFlows {
    @Test
    public void danceMakesAVideoFromThePickedPicture() throws Exception {
        UserManage.showPicGuide = true;
        CustomerServiceHelper.getInstance().route(AiFeature.AI_PIC_DANCE.id);
        settleUntil(() -> Screens.top() instanceof CalleDorMakeActivity && Screens.find("舞蹈1") != null);
        CalleDorMakeActivity make = (CalleDorMakeActivity) Screens.top();
        Screens.tap("上传照片");
        Screens.tap("tv_upload_btn");
        pickPicture();
        assertTrue(make.picturePath.endsWith(".jpg"));

        Screens.tap("tv_click_born");
        settleUntil(() -> tasks("dance").size() == 1);
        assertTrue(tasks("dance").get(0).input.contains("/files/"));
        // a second dance while the first is queued is turned away: the popup says so
        Screens.tap("上传照片");
        Screens.tap("tv_upload_btn");
        pickPicture();
        Screens.tap("tv_click_born");
        settleUntil(() -> Screens.find("tv_click_check") != null);
        assertTrue(Screens.find("点击查看") != null && tasks("dance").size() == 1);
        Screens.tap("img_pop_close");
        // the user waits on the make page while its dance styles' videos loop
        Screens.run(30000);
        // a tap on a playing template opens its preview; its 使用模版 picks that style
        Screens.tap("click_view[2]");
        Screens.tap("使用模版");
        assertEquals("舞蹈2", ((CalleDorMakeActivity) Screens.top()).selectedStyle.danceName);

        finishedHistory(AiFeature.AI_PIC_DANCE.id, "pic_dance_history_rv").performClick();
        settleUntil(() -> Screens.top() instanceof CalleDorPlayActivity);
        assertTrue(Screens.top() instanceof CalleDorPlayActivity);
    }
}

/*
 * A Robolectric test of the sing feature for a user with points, built on PictureFlows' setup. It
 * routes to the make screen, picks the album's picture, starts a generation, then opens the
 * feature's history, waits for the polled task to finish and taps it to reach the player.
 */
package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertTrue;

import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.feature.AiFeature;

/** Photo sing, from the picked picture through the restore screen to the result video in its history, for a user with points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoSingTest extends PictureFlows {
    @Test
    public void singMakesAVideoFromThePickedPicture() throws Exception {
        CustomerServiceHelper.getInstance().route(AiFeature.AI_PIC_SING.id);
        // settleUntil stops after 15 s of clock without failing, so a missing screen only shows in
        // later steps.
        settleUntil(() -> Screens.top() instanceof CalnoVikMakeActivity && Screens.find("歌曲1") != null);
        Screens.tap("上传照片");
        Screens.tap("tv_start_upload");
        pickPicture();
        assertTrue(Screens.find("tv_click_born").isEnabled());

        Screens.tap("tv_click_born");
        settleUntil(() -> tasks("sing").size() == 1);

        // finishedHistory fails with a view dump if no finished cell shows within 40 s.
        finishedHistory(AiFeature.AI_PIC_SING.id, "pic_sing_history_rv").performClick();
        settleUntil(() -> Screens.top() instanceof CalnoVikPlayActivity);
        assertTrue(Screens.top() instanceof CalnoVikPlayActivity);
    }
}

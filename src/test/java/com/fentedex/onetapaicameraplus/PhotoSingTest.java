package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.fentedex.libaipicsing.CalnoVikMakeActivity;
import com.fentedex.libaipicsing.ui.CalnoVikPlayActivity;
import com.fentedex.libaipicsing.ui.CalnoVikRestoreActivity;

import app.feature.AiFeature;

/** Issue 16: photo sing, from the picked picture through the restore screen to the result video in its history, for a user with points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoSingTest extends PictureFlows {
    @Test
    public void singMakesAVideoFromThePickedPicture() throws Exception {
        backend.data().points = 1000;
        CalnoVikMakeActivity make = openFeature(AiFeature.AI_PIC_SING.id, CalnoVikMakeActivity.class);
        settleUntil(() -> make.sameAdapter.items.size() > 0);
        view(make, "linear_add_picture").performClick();
        Screens.idle();
        Screens.find("tv_start_upload").performClick();
        Screens.idle();
        pickPicture(make, CalnoVikRestoreActivity.class);
        assertTrue(view(make, "tv_click_born").isEnabled());

        view(make, "tv_click_born").performClick();
        settleUntil(() -> tasks("sing").size() == 1);

        ViewGroup list = finishedHistory(AiFeature.AI_PIC_SING.id, "pic_sing_history_rv");
        view(list.getChildAt(0), "container_success").performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalnoVikPlayActivity.class.getName(), play.getComponent().getClassName());
        open(CalnoVikPlayActivity.class, play);
    }
}

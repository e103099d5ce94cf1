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

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.libpicdance.ui.CalleDorMakeActivity;
import com.fentedex.libpicdance.ui.CalleDorPlayActivity;
import com.fentedex.libpicdance.ui.CalleDorRestoreActivity;

import app.feature.AiFeature;
import backend.BackendData;

/** Issue 16: photo dance, from the picked picture through the restore screen to the result video in its history, for a user with points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoDanceTest extends PictureFlows {
    @Test
    public void danceMakesAVideoFromThePickedPicture() throws Exception {
        backend.data().points = 1000;
        CalleDorMakeActivity make = openFeature(AiFeature.AI_PIC_DANCE.id, CalleDorMakeActivity.class);
        settleUntil(() -> make.adapter.items.size() > 0);
        UserManage.showPicGuide = true;
        view(make, "linear_add_picture").performClick();
        Screens.idle();
        Screens.find("tv_upload_btn").performClick();
        Screens.idle();
        pickPicture(make, CalleDorRestoreActivity.class);
        assertTrue(make.picturePath.endsWith(".jpg"));
        assertTrue(view(make, "tv_click_born").isEnabled());

        view(make, "tv_click_born").performClick();
        settleUntil(() -> tasks("dance").size() == 1);
        BackendData.Task task = tasks("dance").get(0);
        assertTrue(task.input.contains("/files/"));

        ViewGroup list = finishedHistory(AiFeature.AI_PIC_DANCE.id, "pic_dance_history_rv");
        view(list.getChildAt(0), "container_success").performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalleDorPlayActivity.class.getName(), play.getComponent().getClassName());
        open(CalleDorPlayActivity.class, play);
    }
}

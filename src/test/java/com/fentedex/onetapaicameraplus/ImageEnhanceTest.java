package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fentedex.baselib.entities.aipicenhance.MellaZoEnhanceDbEntity;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libaipicenhance.MellaZoEnhanceActivity;
import com.fentedex.libaipicenhance.ui.MellaZoEnhancePicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.feature.AiFeature;

/** Image enhance, from the picked picture through its history entry to the result, for a paid user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageEnhanceTest extends ImageToolsFlows {
    @Test
    public void enhanceReachesItsHistoryEntryAndResult() throws Exception {
        CustomerServiceHelper.getInstance().route(AiFeature.AI_PIC_ENHANCE.id);
        // settleUntil returns quietly on timeout, so a route that never opens shows up as a
        // failure in the taps that follow.
        settleUntil(() -> Screens.top() instanceof MellaZoEnhanceActivity, 5000);
        tapWhenShown("上传图片");
        pickPicture();

        // the picture is checked, uploaded and enhanced; its history entry is done once polled
        assertNotNull("the picture comes back as a result", finished("img_normal_pic", 30000));
        assertTrue(task("enhance").input.contains("/files/"));
        List<MellaZoEnhanceDbEntity> history = DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.loadAll();
        assertEquals(1, history.size());
        // get(0) relies on the single row asserted just above; the row's success flag is set only
        // after the history page polls the task, hence the 10 s wait.
        settleUntil(() -> DbMigrationHelper.session.mellaZoEnhanceDbEntityDao.loadAll().get(0).getIsBornSuccess(), 10000);
        assertTrue(backend.data().received.stream().anyMatch(r -> r.contains("/talrevia/deduct_points")));

        Screens.tap("img_normal_pic");
        settleUntil(() -> Screens.top() instanceof MellaZoEnhancePicDetailActivity, 5000);
        // Asserted again because settleUntil does not fail when its 5 s run out.
        assertTrue(Screens.top() instanceof MellaZoEnhancePicDetailActivity);
        assertNotNull(Screens.find("img_comparison"));
    }
}

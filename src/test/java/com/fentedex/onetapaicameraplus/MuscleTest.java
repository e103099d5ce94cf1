package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;
import com.fentedex.libaimuscle.ui.LorveBexPicDetailActivity;

import org.junit.Test;

import app.lorvebex.MuscleHistoryAdapter;
import backend.BackendData;

/**
 * A paid user makes a muscle picture of a picture of the album, with a gender and a
 * strength; it is shown first in the history, whose entry opens it.
 */
public class MuscleTest extends PaidUserFlow {

    @Test
    public void muscleOfAPictureFromTheAlbum() throws Exception {
        tapIn("recycle_hot_material", "一键增肌");
        taps("上传照片", "开始授权", "img_local_picture", "女", "肌肉充盈", "立即生成");
        BackendData.Task muscle = tasks("muscle").get(0);
        assertEquals("0", muscle.params.get("gender"));
        assertEquals("3", muscle.params.get("level"));
        RecyclerView history = (RecyclerView) Screens.find("recycler_muscle_history");
        assertEquals(muscle.taskId, ((LorveBexRecordEntity.Item) ((MuscleHistoryAdapter) history.getAdapter()).items.get(0)).taskId);
        until(() -> Screens.find("点击查看") != null, 15000);
        taps("点击查看");
        assertEquals(LorveBexPicDetailActivity.class, Screens.top().getClass());
    }
}

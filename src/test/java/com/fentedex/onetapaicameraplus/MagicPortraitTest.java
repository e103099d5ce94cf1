package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.baselib.base.BaseBindActivity;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libmagicpaint.AiNorteMexActivity;
import com.fentedex.libmagicpaint.ui.AiMpPictureDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.feature.AiFeature;
import app.nortemex.adapter.HistoryAdapter;
import backend.BackendData;

/**
 * A paid user makes a figure from a picture of the album, then a magic portrait and a
 * passport photo of it; each is made of the figure and shown first in the history. Offline, the
 * page shows no loading.
 */
public class MagicPortraitTest extends PaidUserFlow {

    @Test
    public void magicPortraitAndPassportPhotoOfANewFigure() throws Exception {
        // offline, the page says so and shows no loading that nothing would hide
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        CustomerServiceHelper.getInstance().route(AiFeature.AI_MAGIC_PAINT.id);
        until(() -> Screens.top() instanceof AiNorteMexActivity, 5000);
        Screens.run(1000);
        assertFalse(((BaseBindActivity<?>) Screens.top()).loadingView.isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        Screens.back();
        Screens.run(1000);

        // a figure made from the album's picture
        tapIn("recyclerTopTab", "魔法写真");
        taps("创建我的AI形象", "上传照片", "开始授权", "img_local_picture", "创建形象");
        assertEquals(1, backend.data().figures.size());
        String figure = backend.data().figures.values().iterator().next();

        // a portrait of a sample: made of the figure, shown first in the history, where it opens
        taps("样片1", "立即生成");
        BackendData.Task portrait = tasks("magic").get(0);
        assertEquals(figure, portrait.params.get("originalMagicImg"));
        HistoryAdapter history = (HistoryAdapter) ((RecyclerView) Screens.find("recycler_view_history")).getAdapter();
        assertEquals(portrait.taskId, history.items.get(0).taskId);
        // the entry opens once done (its picture alone on the list, the in-progress one gone)
        until(() -> history.items.get(0).getIsSuccess() && Screens.find("img_history_frame[2]") == null
                && Screens.find("img_history_frame").hasOnClickListeners(), 15000);
        taps("img_history_frame");
        assertEquals(AiMpPictureDetailActivity.class, Screens.top().getClass());

        // a passport photo of the same figure, from the home page's passport tab
        Screens.back();
        Screens.run(1000);
        taps("首页");
        tapIn("recyclerTopTab", "证件照");
        taps("立即生成");
        BackendData.Task passport = tasks("magic").get(1);
        assertEquals(figure, passport.params.get("originalMagicImg"));
        // (Screens resumes the home page twice on this single-task return, so its second history page
        // asks within the app's 200 ms repeat guard and stays empty: the user opens the tab again)
        tapIn("tabLayout", "图像增强");
        tapIn("tabLayout", "魔法写真");
        RecyclerView list = (RecyclerView) Screens.find("recycler_view_history");
        assertEquals(passport.taskId, ((HistoryAdapter) list.getAdapter()).items.get(0).taskId);
    }
}

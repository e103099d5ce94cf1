package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libimgvideo.AiImgVideoActivity;
import com.fentedex.libimgvideo.ui.AiImgVideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.feature.AiFeature;

/** Image to video, from the picked picture and words through its history entry to the player, for a paid user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ImageToVideoTest extends ImageToolsFlows {
    @Test
    public void videoReachesItsHistoryEntryAndPlayer() throws Exception {
        CustomerServiceHelper.getInstance().route(AiFeature.AI_IMG_VIDEO.id);
        settleUntil(() -> Screens.top() instanceof AiImgVideoActivity, 5000);
        tapWhenShown("上传图片");
        pickPicture();
        // the picture is cropped to the chosen size first
        tapWhenShown("确定");
        Screens.type("ai_box_printer", "小猫在草地上奔跑");
        Screens.tap("生成视频");

        // the history page polls the task (first after 70 s) until its video is done
        assertNotNull("the video's history entry", finished("img_video_play", 120000));
        assertEquals("小猫在草地上奔跑", task("imgvideo").params.get("prompt"));

        // the player gets the video the history page kept on the device: an MP4 made from the picture
        Screens.tap("img_video_play");
        settleUntil(() -> Screens.top() instanceof AiImgVideoPlayActivity, 5000);
        String path = ((AiImgVideoPlayActivity) Screens.top()).videoPath;
        assertTrue(path, path.endsWith("/video_" + task("imgvideo").id + ".mp4"));
        byte[] video = Files.readAllBytes(new File(path).toPath());
        assertEquals("ftyp", new String(Arrays.copyOfRange(video, 4, 8), StandardCharsets.US_ASCII));
    }
}

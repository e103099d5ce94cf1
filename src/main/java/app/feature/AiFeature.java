/*
 * Fixed catalogue of AI features, each with an id, a display name, entry-button text, a tag icon,
 * a frame image and a preview video URL. getAvailableTabs builds the list of features shown as
 * tabs, and drops magic paint and passport photo when the channel check in AppInfo returns true.
 * getNameById searches only that filtered list, while getAll returns every constant.
 */
package app.feature;

import com.fentedex.baselib.R;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: ai功能枚举类
 */
public enum AiFeature {
    /**
     * Ids are unique across constants, so each id comparison below matches at most one feature;
     * getAvailableTabs and getAll keep this declaration order.
     */
    AI_IMG_VIDEO(9, "图生视频", "生成视频", R.mipmap.home_tssp_icon, R.mipmap.vip_img_video, "https://media.example/aibox/Vip_txt2video.mp4"),
    AI_PIC_REDRAW(10, "照片重绘", "生成图片", R.mipmap.home_zpch_icon, R.mipmap.img_frame_picture_redraw, "https://media.example/aibox/TalreViaPlus/Home_Banner/image_remak.mp4"),
    AI_PIC_ENHANCE(6, "图像增强", "生成图片", R.mipmap.home_txzq_icon, R.mipmap.img_frame_pic_enhance, "https://media.example/aibox/TalreViaPlus/Home_Banner/Image_enhancement.mp4"),
    /**
     * Magic paint and passport photo have an empty videoUrl.
     */
    AI_MAGIC_PAINT(15, "魔法写真", "生成写真", R.mipmap.home_mfxz_icon, R.mipmap.img_frame_magic_paint, ""),
    AI_PASSPORT_PIC(8, "证件照", "生成证件照", R.mipmap.home_zjz_icon, R.mipmap.img_frame_passport_pic, ""),
    AI_MUSCLE(11, "一键增肌", "生成图片", R.mipmap.home_yjzj_icon, R.mipmap.img_frame_ai_muscle, "https://media.example/aibox/TalreViaPlus/Home_Banner/muscle.mp4"),
    AI_DRAWING(4, "文字生图", "生成图片", R.mipmap.home_wzst_icon, R.mipmap.img_frame_drawing, "https://media.example/aibox/TalreViaPlus/Home_Banner/t2i.mp4"),
    AI_PIC_DANCE(14, "照片跳舞", "生成视频", R.mipmap.home_zpcg_icon, R.mipmap.img_frame_banner_dance, "https://video.example/aibox/TalreViaPlus/Home_Banner/banner_dance.mp4"),
    AI_PIC_SING(16, "照片唱歌", "生成视频", R.mipmap.home_zptw_icon, R.mipmap.img_frame_banner_sing, "https://video.example/aibox/TalreViaPlus/Home_Banner/banner_sing.mp4"),
    AI_IMG_DRAW_IMG(17, "AI修图", "生成图片", R.mipmap.home_bjsy_icon, R.mipmap.img_frame_banner_i2i, "https://video.example/aibox/TalreViaPlus/Home_Banner/banner_i2i.mp4"),
    ;

    /**
     * 支持审核模式下AI功能展示的功能列表
     */
    public static List<AiFeature> auditPageTabList = new ArrayList<>();

    static {
        // Static initialisers run after every constant exists, so these references are set; the
        // list holds muscle then drawing, and is public and mutable.
        auditPageTabList.add(AI_MUSCLE);
        auditPageTabList.add(AI_DRAWING);
    }

    public final int id;
    public final String name;
    public final String funcDesc;
    public final String enterName;
    public final int funcTagRes;
    /**
     * This field holds a mipmap resource id taken from R.mipmap.
     */
    public int frameUrl;
    /**
     * Not final, like frameUrl: assigning it changes the value seen through this constant
     * everywhere in the process.
     */
    public String videoUrl;

    AiFeature(int id, String name, String enterName, int funTagRes, int frameUrl, String videoUrl) {
        this.id = id;
        this.name = name;
        // funcDesc is not taken from any argument, so every constant holds an empty string.
        this.funcDesc = "";
        this.enterName = enterName;
        this.funcTagRes = funTagRes;
        this.frameUrl = frameUrl;
        this.videoUrl = videoUrl;
    }


    /**
     * 获取当前可用的AI功能列表，华为渠道下不含魔法写真和证件照
     */
    public static ArrayList<AiFeature> getAvailableTabs() {

        // A new list is built on each call, so callers may modify it without affecting other
        // callers.
        ArrayList<AiFeature> homeTabs = new ArrayList<>();
        for (AiFeature feature : AiFeature.values()) {
            UserBean user = UserManage.cachedUser;
            if (AppInfo.isHuaweiChannel()) {
                // With the channel check true, ids 15 and 8 are skipped, so 8 of the 10 features
                // are returned.
                if (feature.id == AI_MAGIC_PAINT.id || feature.id == AI_PASSPORT_PIC.id) {
                    continue;
                }
            }
            homeTabs.add(feature);
        }

        return homeTabs;
    }

    /**
     * Every feature, in declaration order (the personal center's history tabs follow it).
     */
    public static ArrayList<AiFeature> getAll() {
        ArrayList<AiFeature> all = new ArrayList<>();
        for (AiFeature feature : AiFeature.values()) {
            all.add(feature);
        }
        return all;
    }

    public static String getNameById(int id) {
        List<AiFeature> availableTabs = getAvailableTabs();
        for (AiFeature feature : availableTabs) {
            // Only the filtered tabs are searched, so on that channel ids 15 and 8 return an empty
            // string, the same as an unknown id. For example, id 4 returns the drawing feature's
            // name.
            if (feature.id == id) return feature.name;
        }
        return "";
    }
}

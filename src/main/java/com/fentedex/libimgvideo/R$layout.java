package com.fentedex.libimgvideo;

/**
 * Layout IDs have type 0x0D; activity_ai_img_video is 2131558433, which is 0x7F0D0021. They are
 * meant for setContentView or LayoutInflater.inflate. An ID of another type, such as one from
 * R$id, is not a layout and fails to inflate.
 */
public final class R$layout {
    public static final int activity_ai_img_video = 2131558433;
    public static final int activity_ai_img_video_play = 2131558434;
    public static final int activity_ai_img_video_same_idea = 2131558435;
    public static final int double_muse_item = 2131558522;
    public static final int fragment_ai_img_video = 2131558540;
    public static final int fragment_ai_img_video_history = 2131558541;
    public static final int fragment_ai_img_video_same_idea = 2131558542;
    public static final int item_ai_img_video_history_layout = 2131558576;
    public static final int item_img_video_size = 2131558609;
    public static final int item_three_pic_demo = 2131558635;
    public static final int layout_ai_img_video_idea = 2131558657;
    public static final int layout_empty_view = 2131558677;
    public static final int layout_tab_item_same_idea = 2131558688;
    public static final int local_photo_big_show = 2131558689;
    public static final int material_video_play = 2131558710;
    public static final int people_muse_item = 2131558759;
    public static final int pop_choose_size = 2131558777;
    public static final int pop_ds_mode = 2131558790;
    public static final int pop_video_making_remind = 2131558828;
    public static final int recommend_material_item = 2131558832;
    public static final int round_video_play = 2131558833;
    public static final int scenery_muse_item = 2131558834;
    public static final int special_effrct_item = 2131558838;

    /**
     * The private constructor means only the static fields are ever used.
     */
    private R$layout() {
    }
}

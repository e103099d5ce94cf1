package com.fentedex.libaimuscle;

/**
 * Integer resource ids for views. A view looked up by one of these ids must exist in whatever
 * layout was inflated, or the lookup returns null.
 */
public final class R$id {
    public static final int ai_box_load = 2131361896;

    public static final int ai_load = 2131361909;

    public static final int ai_muscle_pic_upload = 2131361918;

    public static final int ai_muscle_selector = 2131361919;

    public static final int ai_points_view = 2131361925;

    public static final int card_data = 2131362017;

    public static final int cb_img_video_edit = 2131362040;

    public static final int cb_strength = 2131362050;

    public static final int container_control = 2131362095;

    public static final int container_data = 2131362096;

    public static final int container_failed = 2131362099;

    public static final int container_inline = 2131362106;

    public static final int container_making = 2131362110;

    public static final int container_success = 2131362114;

    public static final int container_top_bar = 2131362116;

    /**
     * Required by LorveBexActivity. Its id is the container that LorveBexFragment is placed in.
     */
    public static final int frame_container = 2131362325;

    public static final int frame_img_container = 2131362327;

    public static final int group_uploaded = 2131362361;

    public static final int img_comparison = 2131362413;

    public static final int img_failed = 2131362432;

    /**
     * Required by LorveBexActivity. A click here opens the history page for AiFeature.AI_MUSCLE.
     */
    public static final int img_muscle_history = 2131362476;

    public static final int img_muscle_pic = 2131362477;

    public static final int img_normal_pic = 2131362482;

    /**
     * Required by LorveBexActivity. A click here finishes the activity.
     */
    public static final int img_page_close = 2131362485;

    public static final int img_picture_delete = 2131362492;

    public static final int img_preview_btn = 2131362503;

    public static final int img_selected_tag = 2131362518;

    public static final int img_strength_preview = 2131362528;

    public static final int img_tool_more = 2131362538;

    public static final int img_uploaded_picture = 2131362547;

    public static final int linear_add_picture = 2131362604;

    public static final int linear_empty_state = 2131362620;

    public static final int linear_sex_selector = 2131362635;

    public static final int recycler_muscle_history = 2131362876;

    public static final int recycler_view_muscle_strength = 2131362893;

    public static final int tv_born_tag = 2131363214;

    public static final int tv_click_born = 2131363236;

    public static final int tv_failed = 2131363277;

    public static final int tv_female = 2131363279;

    public static final int tv_illegal_remind = 2131363318;

    public static final int tv_inline = 2131363321;

    public static final int tv_making = 2131363344;

    public static final int tv_male = 2131363345;

    public static final int tv_pic_save = 2131363382;

    public static final int tv_pic_share = 2131363383;

    public static final int tv_pic_title = 2131363384;

    public static final int tv_remind = 2131363425;

    public static final int tv_retry = 2131363436;

    public static final int tv_strength_type = 2131363464;

    public static final int tv_tool_delete = 2131363485;

    public static final int tv_tool_report = 2131363486;

    public static final int tv_video_date_time = 2131363498;

    public static final int tv_video_title = 2131363503;

    public static final int tv_widget_title = 2131363511;

    public static final int view_bottom_bg = 2131363559;

    public static final int view_check_area = 2131363563;

    public static final int view_click = 2131363565;

    public static final int view_disabled_click = 2131363574;

    public static final int view_mask = 2131363586;

    /**
     * Required by LorveBexActivity, which throws if it is missing even though it is never bound.
     */
    public static final int view_top_bar = 2131363601;

    private R$id() {
    }
}

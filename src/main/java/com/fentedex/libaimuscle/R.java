package com.fentedex.libaimuscle;

public final class R {
    /**
     * Integer resource ids for colors. The numbers are ids, not ARGB values, and must match the
     * compiled resource table.
     */
    public static final class color {
        public static final int color_111111 = 2131099701;

        public static final int color_464646 = 2131099782;

        public static final int color_5B88FE = 2131099802;

        public static final int color_6CC3C5 = 2131099820;

        public static final int color_725FFF = 2131099838;

        public static final int color_8CF0F2 = 2131099871;

        public static final int color_92C0F6 = 2131099876;

        public static final int color_94C3FA = 2131099880;

        public static final int color_999999 = 2131099885;

        public static final int color_9CD0F9 = 2131099888;

        public static final int color_A02517 = 2131099890;

        public static final int color_F6F6F6 = 2131099985;

        public static final int color_trans_0 = 2131100081;

        private color() {
        }
    }

    /**
     * Integer resource ids for drawables. Change the resources themselves, not these numbers.
     */
    public static final class drawable {
        public static final int selector_muscle_strength_checked = 2131231113;

        public static final int shape_blr_corner_solid_16dp = 2131231134;

        public static final int shape_corner_gradient_12dp = 2131231167;

        public static final int shape_corner_solid_12dp = 2131231192;

        public static final int shape_corner_solid_stroke_16dp = 2131231230;

        public static final int shape_solid_corner_3dp = 2131231271;

        public static final int shape_tlr_corner_solid_16dp = 2131231308;

        private drawable() {
        }
    }

    /**
     * Integer resource ids for views. A view looked up by one of these ids must exist in whatever
     * layout was inflated, or the lookup returns null.
     */
    public static final class id {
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

        private id() {
        }
    }

    /**
     * Integer resource ids for layouts. These are handles for inflation, not view objects.
     */
    public static final class layout {
        /**
         * Inflated by LorveBexActivity. Its root must be a ConstraintLayout holding the four required
         * views.
         */
        public static final int activity_ai_muscle = 2131558442;

        public static final int activity_ai_muscle_pic_detail = 2131558443;

        public static final int fragment_ai_muscle = 2131558547;

        public static final int fragment_ai_muscle_history = 2131558548;

        public static final int item_ai_muscle_history_layout = 2131558580;

        public static final int item_ai_muscle_strength_layout = 2131558581;

        public static final int layout_ai_muscle_picture_upload = 2131558665;

        public static final int layout_ai_muscle_strong_state = 2131558666;

        public static final int pop_detail_tools_more = 2131558788;

        private layout() {
        }
    }

    /**
     * Integer resource ids for mipmap images. The muscle previews exist in levels 1 to 4, for both
     * female and male.
     */
    public static final class mipmap {
        public static final int close_white_new = 2131755049;

        public static final int db_img = 2131755060;

        public static final int img_muscle_female_preview_level_1 = 2131755234;

        public static final int img_muscle_female_preview_level_2 = 2131755235;

        public static final int img_muscle_female_preview_level_3 = 2131755236;

        public static final int img_muscle_female_preview_level_4 = 2131755237;

        public static final int img_muscle_male_preview_level_1 = 2131755238;

        public static final int img_muscle_male_preview_level_2 = 2131755239;

        public static final int img_muscle_male_preview_level_3 = 2131755240;

        public static final int img_muscle_male_preview_level_4 = 2131755241;

        public static final int select_addimg_btn = 2131755344;

        private mipmap() {
        }
    }

    /**
     * Integer resource ids for strings. The text itself lives in the resources and may differ per
     * locale.
     */
    public static final class string {
        public static final int format_ai_muscle_making_num_min = 2131886222;

        public static final int hello_blank_fragment = 2131886275;

        public static final int string_born_failed = 2131886436;

        public static final int string_born_illegal = 2131886437;

        public static final int string_female = 2131886475;

        public static final int string_male = 2131886517;

        public static final int string_more_muscle_by_one_click = 2131886583;

        public static final int string_save = 2131886608;

        public static final int string_select_muscle_strength = 2131886611;

        public static final int string_share = 2131886615;

        private string() {
        }
    }

    private R() {
    }
}

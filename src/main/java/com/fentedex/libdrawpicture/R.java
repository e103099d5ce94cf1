package com.fentedex.libdrawpicture;

public final class R {
    /**
     * Holds color resource ids. Field names are used as they stand and are not checked against the
     * colors.
     */
    public static final class color {
        public static final int color_0A0C13 = 2131099695;
        public static final int color_3A3A3A = 2131099767;
        public static final int color_70_0A0C13 = 2131099831;
        public static final int color_8CF0F2 = 2131099871;
        public static final int color_92C0F6 = 2131099876;
        public static final int color_9CD0F9 = 2131099888;
        public static final int color_AEEBFF = 2131099903;

        /**
         * Private, so this class is never instantiated and serves only as a holder for constants.
         */
        private color() {}
    }

    /**
     * Holds drawable resource ids. Each value is a compile-time constant, so it is copied into every
     * class that reads it.
     */
    public static final class drawable {
        public static final int gradient_8cf0f2_to_92c0f6_shape_round_26 = 2131230993;
        public static final int shape_corner_solid_484848_21dp = 2131231205;
        public static final int shape_draw_pic_inspiration_bg = 2131231252;
        public static final int shape_solid_111111_top_corner_16dp = 2131231261;
        public static final int shape_solid_1d1d1d_corner_stroke_9cd0f9_12dp = 2131231262;
        public static final int shape_solid_232323_top_corner_16dp = 2131231263;
        public static final int shape_solid_9cd0f9_round = 2131231266;
        public static final int shape_stroke_9cd0f9_solid_191919_round_16 = 2131231293;

        /**
         * Private constructor: only the static fields are meant to be used.
         */
        private drawable() {}
    }

    /**
     * Holds view id constants. As compile-time int constants, these values are copied into every class
     * that reads them. A changed value here reaches only code that is built again against it.
     */
    public static final class id {
        /**
         * All values in this class are distinct. Two fields sharing one value would make a lookup by
         * either name find the same view.
         */
        public static final int ai_box_points = 2131361898;
        public static final int ai_load = 2131361909;
        public static final int card_data = 2131362017;
        public static final int card_img_model = 2131362020;
        public static final int cb_img_edit = 2131362039;
        public static final int container_bottom_tools = 2131362094;
        /**
         * The failed, illegal, lose_efficacy and making names each appear with container_ and img_
         * prefixes. The failed, illegal and making names also appear with a tv_ prefix. Each pairing
         * is a separate id, and a lookup by one never returns the other.
         */
        public static final int container_failed = 2131362099;
        public static final int container_illegal = 2131362105;
        public static final int container_lose_efficacy = 2131362108;
        public static final int container_making = 2131362110;
        public static final int et_input_content = 2131362238;
        public static final int group_top_bar = 2131362358;
        public static final int img_arrows = 2131362394;
        public static final int img_chose_state = 2131362408;
        public static final int img_detail_more = 2131362420;
        public static final int img_detail_pic = 2131362421;
        public static final int img_failed = 2131362432;
        public static final int img_illegal = 2131362454;
        public static final int img_lose_efficacy = 2131362472;
        public static final int img_normal_pic = 2131362482;
        public static final int img_page_close = 2131362485;
        public static final int img_refresh = 2131362508;
        public static final int img_size_sample = 2131362524;
        public static final int img_style_pic = 2131362530;
        public static final int linear_again = 2131362605;
        public static final int linear_download = 2131362617;
        public static final int linear_empty_state = 2131362620;
        public static final int linear_prompt = 2131362629;
        public static final int linear_share = 2131362636;
        public static final int ll_bottom_create_layout = 2131362647;
        public static final int ll_hide_or_show_inspiration = 2131362653;
        public static final int ll_start_create_picture = 2131362657;
        public static final int recycler_draw_pic_history = 2131362873;
        public static final int rv_draw_size_list = 2131362944;
        public static final int rv_draw_style_list = 2131362945;
        public static final int rv_inspiration_list = 2131362950;
        public static final int top_layout = 2131363172;
        public static final int tv_ai_make_hint = 2131363195;
        public static final int tv_chose_size = 2131363231;
        public static final int tv_chose_style = 2131363232;
        public static final int tv_clear_input = 2131363235;
        public static final int tv_create_img = 2131363255;
        public static final int tv_failed = 2131363277;
        public static final int tv_illegal = 2131363316;
        public static final int tv_inspiration = 2131363322;
        public static final int tv_inspiration_number = 2131363323;
        public static final int tv_making = 2131363344;
        public static final int tv_model_name = 2131363350;
        public static final int tv_picture_date_time = 2131363385;
        public static final int tv_picture_title = 2131363386;
        public static final int tv_random_inspiration = 2131363422;
        public static final int tv_refresh = 2131363424;
        public static final int tv_retry = 2131363436;
        public static final int tv_size_name = 2131363458;
        public static final int view_bg = 2131363558;
        public static final int view_check_area = 2131363563;
        public static final int view_dot = 2131363575;
        public static final int view_item_mask = 2131363583;
        public static final int view_pager_img = 2131363590;
        public static final int view_size = 2131363598;
        public static final int view_top_bg = 2131363602;

        /**
         * Private, so the class cannot be instantiated. It exists only for its static fields.
         */
        public static final int img_pop_close = 2131362501;
        public static final int tv_click_check = 2131363237;
        private id() {}
    }

    /**
     * Holds layout resource ids. Values are inlined where they are read, so every user must be rebuilt
     * after a change.
     */
    public static final class layout {
        public static final int activity_ai_draw_pic = 2131558431;
        public static final int activity_ai_pic_detail = 2131558452;
        public static final int ai_draw_picture_inspiration_item_layout = 2131558493;
        public static final int fragment_ai_box_pic_detail = 2131558538;
        public static final int fragment_ai_draw_picture_history = 2131558539;
        public static final int item_ai_draw_picture_history_layout = 2131558575;
        public static final int item_pic_style_select_layout = 2131558622;
        public static final int item_size_select_layout = 2131558630;
        public static final int pop_draw_making_remind = 2131558789;

        private layout() {}
    }

    /**
     * Holds mipmap image ids. The size image names mirror the ratio names without any stated link to
     * real sizes.
     */
    public static final class mipmap {
        public static final int images_size_1v1 = 2131755201;
        public static final int images_size_3v4 = 2131755202;
        public static final int images_size_4v3 = 2131755203;
        public static final int img_fail = 2131755221;
        public static final int more_lg_img = 2131755276;
        public static final int seleted_sle_pic_style = 2131755352;
        public static final int splg_img_1 = 2131755359;
        public static final int sq_icon = 2131755360;
        public static final int xzcc_icon = 2131755398;
        public static final int xzfg_icon = 2131755399;

        private mipmap() {}
    }

    /**
     * Holds string resource ids. A format_ entry is used as a format string with arguments.
     */
    public static final class string {
        public static final int format_ai_draw_picture_making_num_min = 2131886217;
        public static final int string_born_failed = 2131886436;
        public static final int string_born_lose_efficacy = 2131886438;
        public static final int string_born_pic_illegal = 2131886440;
        public static final int string_download = 2131886467;
        public static final int string_one_more_pic = 2131886590;
        public static final int string_picture_size = 2131886594;
        public static final int string_prompt = 2131886597;

        private string() {}
    }

    private R() {
    }
}

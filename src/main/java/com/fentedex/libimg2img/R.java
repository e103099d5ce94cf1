package com.fentedex.libimg2img;

public final class R {
    /**
     * Color resource ids; each value must match the packaged resource table.
     */
    public static final class color {
        public static final int color_95C5F7 = 2131099882;
        public static final int selector_delete_enabled = 2131100852;

        private color() {
        }
    }

    /**
     * Drawable resource id; the value must match the packaged resource table.
     */
    public static final class drawable {
        public static final int selector_drawing_list_checked = 2131231100;

        private drawable() {
        }
    }

    /**
     * View ids for this library's layouts, found with findViewById. Each value must equal the id in
     * the packaged resource table, or a lookup returns null or a different view.
     */
    public static final class id {
        public static final int ai_points = 2131361924;
        public static final int card_image = 2131362018;
        public static final int cb_check = 2131362030;
        public static final int container_answer = 2131362092;
        public static final int container_bottom_tools = 2131362094;
        public static final int container_control = 2131362095;
        public static final int container_edit = 2131362098;
        public static final int container_uploaded = 2131362120;
        public static final int container_user_ask = 2131362121;
        public static final int et_input_description = 2131362239;
        public static final int frame_answer_pic = 2131362323;
        public static final int frame_ask_pic = 2131362324;
        public static final int group_top_bar = 2131362358;
        public static final int group_upload_btn = 2131362360;
        public static final int img_ai_answer_picture = 2131362389;
        public static final int img_detail_more = 2131362420;
        public static final int img_edit = 2131362425;
        public static final int img_page_close = 2131362485;
        /**
         * PopPictureDetails attaches its only click listener to this view.
         */
        public static final int img_pop_close = 2131362501;
        public static final int img_remove_upload = 2131362510;
        /**
         * PopPictureDetails resizes this view to a 300dp-wide box with the image's aspect ratio.
         */
        public static final int img_show = 2131362519;
        public static final int img_show_upload = 2131362520;
        public static final int img_user_picture = 2131362550;
        public static final int linear_again = 2131362605;
        public static final int linear_answer_born = 2131362608;
        public static final int linear_answer_failed = 2131362609;
        public static final int linear_answer_illegal = 2131362610;
        public static final int linear_download = 2131362617;
        public static final int linear_edit_pic = 2131362618;
        public static final int linear_empty = 2131362619;
        public static final int linear_prompt = 2131362629;
        public static final int linear_send = 2131362634;
        public static final int linear_share = 2131362636;
        public static final int linear_user_pic_illegal = 2131362640;
        public static final int recycler_view_history = 2131362890;
        public static final int tv_ai_mark = 2131363196;
        public static final int tv_answer_illegal = 2131363199;
        public static final int tv_answer_illegal_pic = 2131363200;
        public static final int tv_del = 2131363261;
        public static final int tv_empty_content = 2131363272;
        public static final int tv_pic_desc = 2131363381;
        public static final int tv_remind = 2131363425;
        public static final int tv_retry_born = 2131363437;
        public static final int tv_select_all = 2131363447;
        public static final int tv_upload_pic = 2131363490;
        public static final int tv_user_illegal_pic = 2131363493;
        public static final int view_check = 2131363561;
        public static final int view_click_hide = 2131363568;
        public static final int view_pager_img = 2131363590;
        public static final int view_top_bar = 2131363601;
        public static final int view_top_bg = 2131363602;

        /**
         * The class only holds constants, so the private constructor keeps it from being instantiated
         * elsewhere.
         */
        private id() {
        }
    }

    /**
     * Layout resource ids; each value must match the packaged resource table.
     */
    public static final class layout {
      public static final int activity_ai_img_draw_detail = 2131558432;

      public static final int activity_ai_mp_img_draw = 2131558440;

      public static final int item_draw_img_history_layout = 2131558597;

      public static final int pop_picture_detail = 2131558813;

      private layout() {}
    }

    /**
     * Mipmap resource ids; each value must match the packaged resource table.
     */
    public static final class mipmap {
      public static final int home_send_light = 2131755149;

      public static final int image_corruption = 2131755189;

      private mipmap() {}
    }

    private R() {
    }
}

package com.fentedex.libaiexvideo;

public final class R {
    public static final class id {
        public static final int ai_box_points = 2131361898;
        public static final int ai_pic_upload = 2131361923;
        public static final int ai_points_view = 2131361925;
        public static final int card_data = 2131362017;
        public static final int container_data = 2131362096;
        public static final int container_top_bar = 2131362116;
        public static final int frame_container = 2131362325;
        public static final int frame_img_container = 2131362327;
        public static final int group_default_view = 2131362346;
        public static final int group_uploaded = 2131362361;
        public static final int img_ai_tag = 2131362392;
        public static final int img_comparison = 2131362413;
        public static final int img_func_frame = 2131362441;
        public static final int img_history = 2131362450;
        public static final int img_more = 2131362475;
        public static final int img_normal_pic = 2131362482;
        public static final int img_page_close = 2131362485;
        public static final int img_picture_delete = 2131362492;
        public static final int img_star_tag = 2131362527;
        public static final int img_uploaded_picture = 2131362547;
        public static final int linear_add_picture = 2131362604;
        public static final int linear_bottom_view = 2131362613;
        public static final int linear_save = 2131362632;
        public static final int linear_share = 2131362636;
        public static final int tv_analysis = 2131363198;
        public static final int tv_born_tag = 2131363214;
        public static final int tv_click_born = 2131363236;
        public static final int tv_func_title = 2131363295;
        public static final int tv_illegal_remind = 2131363318;
        public static final int tv_page_title = 2131363367;
        public static final int tv_remind = 2131363425;
        public static final int tv_tool_delete = 2131363485;
        public static final int tv_tool_report = 2131363486;
        public static final int tv_upload_tag = 2131363491;
        public static final int video_view_func = 2131363553;
        public static final int view_bottom_bg = 2131363559;
        public static final int view_click = 2131363565;
        public static final int view_click_upload = 2131363570;
        public static final int view_disabled_click = 2131363574;
        public static final int view_holder = 2131363579;
        public static final int view_mask = 2131363586;
        public static final int view_top_bar = 2131363601;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_ai_exchange_video = 2131558852;
        public static final int activity_ai_pic_enhance_pic_detail = 2131558454;
        public static final int activity_ai_pic_select_enhance = 2131558457;
        public static final int activity_container = 2131558853;
        public static final int layout_ai_ex_video_pic_upload_view = 2131558885;
        public static final int layout_ai_picture_upload = 2131558670;
        public static final int pop_detail_tools_more = 2131558788;
        public static final int pop_video_analysis = 2131558823;

        private layout() {
        }
    }

    private R() {
    }
}

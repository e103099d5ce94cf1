package com.fentedex.libdrawpicture;

/**
 * Holds view id constants. As compile-time int constants, these values are copied into every class
 * that reads them. A changed value here reaches only code that is built again against it.
 */
public final class R$id {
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
    private R$id() {}
}

package com.fentedex.onetapaicameraplus;

public final class R {
    /** @noinspection all*/
    public static final class style {
        /**
         * Style resource IDs; each value must stay in step with the packaged resources.
         */
        public static final int Theme_AiBox = 2131952187;
        public static final int style_tv_20_size_7061fe = 2131952787;
        public static final int style_tv_extrude = 2131952788;
        public static final int style_tv_normal = 2131952789;
        public static final int style_tv_size_normal = 2131952790;
        private style() {
        }
    }

    /** @noinspection all*/
    public static final class styleable {
        /**
         * Holds constants only; the private constructor blocks instances.
         */
        private styleable() {
        }
        /**
         * Each int[] lists attribute IDs for obtainStyledAttributes, and each Name_attr constant is an
         * index into that array. Here text is entry 2, so AiBoxCaptionView_android_text is 2.
         * Reordering an array without renumbering its constants reads the wrong attribute.
         */
        public static final int[] AiBoxCaptionView = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text };
        public static final int AiBoxCaptionView_android_text = 2;
        public static final int AiBoxCaptionView_android_textColor = 1;
        public static final int AiBoxCaptionView_android_textSize = 0;
        /**
         * Sixteen entries, indexes 0 to 15. Six platform attributes come first, then app attributes in
         * alphabetical order, so seekBarHeight sits at index 11.
         */
        public static final int[] AiBoxCharmSeekBar = { android.R.attr.textSize, android.R.attr.textColor, android.R.attr.paddingStart, android.R.attr.paddingEnd, android.R.attr.paddingHorizontal, android.R.attr.paddingVertical, R.attr.defaultProgressContent, R.attr.maxProgressContent, R.attr.minProgressContent, R.attr.seekBarBgColor, R.attr.seekBarContent, R.attr.seekBarHeight, R.attr.seekBarIconColor, R.attr.seekBarIconSize, R.attr.seekBarPointCount, R.attr.seekBarPointSize };
        public static final int AiBoxCharmSeekBar_android_paddingEnd = 3;
        public static final int AiBoxCharmSeekBar_android_paddingHorizontal = 4;
        public static final int AiBoxCharmSeekBar_android_paddingStart = 2;
        public static final int AiBoxCharmSeekBar_android_paddingVertical = 5;
        public static final int AiBoxCharmSeekBar_android_textColor = 1;
        public static final int AiBoxCharmSeekBar_android_textSize = 0;
        public static final int AiBoxCharmSeekBar_defaultProgressContent = 6;
        public static final int AiBoxCharmSeekBar_maxProgressContent = 7;
        public static final int AiBoxCharmSeekBar_minProgressContent = 8;
        public static final int AiBoxCharmSeekBar_seekBarBgColor = 9;
        public static final int AiBoxCharmSeekBar_seekBarContent = 10;
        public static final int AiBoxCharmSeekBar_seekBarHeight = 11;
        public static final int AiBoxCharmSeekBar_seekBarIconColor = 12;
        public static final int AiBoxCharmSeekBar_seekBarIconSize = 13;
        public static final int AiBoxCharmSeekBar_seekBarPointCount = 14;
        public static final int AiBoxCharmSeekBar_seekBarPointSize = 15;
        /**
         * Every index here is one lower than the same attribute's index in the V2 array below.
         */
        public static final int[] AiBoxClipCornerImageView = { R.attr.allCornerRadius, R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isClipImage, R.attr.topLeftRadius, R.attr.topRightRadius };
        public static final int AiBoxClipCornerImageView_allCornerRadius = 0;
        public static final int AiBoxClipCornerImageView_bottomLeftRadius = 1;
        public static final int AiBoxClipCornerImageView_bottomRightRadius = 2;
        public static final int AiBoxClipCornerImageView_isClipImage = 3;
        public static final int AiBoxClipCornerImageView_topLeftRadius = 4;
        public static final int AiBoxClipCornerImageView_topRightRadius = 5;
        /**
         * android:src takes index 0 and shifts every shared attribute up by one: allCornerRadius is 0
         * in AiBoxClipCornerImageView but 1 here.
         */
        public static final int[] AiBoxClipCornerImageViewV2 = { android.R.attr.src, R.attr.allCornerRadius, R.attr.bottomLeftRadius, R.attr.bottomRightRadius, R.attr.isClipImage, R.attr.topLeftRadius, R.attr.topRightRadius };
        public static final int AiBoxClipCornerImageViewV2_allCornerRadius = 1;
        public static final int AiBoxClipCornerImageViewV2_android_src = 0;
        public static final int AiBoxClipCornerImageViewV2_bottomLeftRadius = 2;
        public static final int AiBoxClipCornerImageViewV2_bottomRightRadius = 3;
        public static final int AiBoxClipCornerImageViewV2_isClipImage = 4;
        public static final int AiBoxClipCornerImageViewV2_topLeftRadius = 5;
        public static final int AiBoxClipCornerImageViewV2_topRightRadius = 6;
        /**
         * Three app attributes in alphabetical order, indexes 0 to 2.
         */
        public static final int[] AiBoxConvertProgressBar = { R.attr.progressBarType, R.attr.progressTagHeight, R.attr.progressTagStrokeType };
        public static final int AiBoxConvertProgressBar_progressBarType = 0;
        public static final int AiBoxConvertProgressBar_progressTagHeight = 1;
        public static final int AiBoxConvertProgressBar_progressTagStrokeType = 2;
        public static final int[] AiBoxGuideCheckRadioGroup = { R.attr.layoutType, R.attr.widgetType };
        public static final int AiBoxGuideCheckRadioGroup_layoutType = 0;
        public static final int AiBoxGuideCheckRadioGroup_widgetType = 1;
        /**
         * The platform textColor comes first; the three app attributes follow at indexes 1 to 3.
         */
        public static final int[] AiBoxProtocol = { android.R.attr.textColor, R.attr.checkBoxRes, R.attr.highLightColor, R.attr.isSubscribeType };
        public static final int AiBoxProtocol_android_textColor = 0;
        public static final int AiBoxProtocol_checkBoxRes = 1;
        public static final int AiBoxProtocol_highLightColor = 2;
        public static final int AiBoxProtocol_isSubscribeType = 3;
        /**
         * This array drops several AiBoxCharmSeekBar attributes, so the same name has a different
         * index: seekBarContent is 7 here but 10 there.
         */
        public static final int[] AiBoxSeekBar = { android.R.attr.paddingStart, android.R.attr.paddingEnd, android.R.attr.paddingHorizontal, android.R.attr.paddingVertical, R.attr.defaultProgressContent, R.attr.maxProgressContent, R.attr.minProgressContent, R.attr.seekBarContent };
        public static final int AiBoxSeekBar_android_paddingEnd = 1;
        public static final int AiBoxSeekBar_android_paddingHorizontal = 2;
        public static final int AiBoxSeekBar_android_paddingStart = 0;
        public static final int AiBoxSeekBar_android_paddingVertical = 3;
        public static final int AiBoxSeekBar_defaultProgressContent = 4;
        public static final int AiBoxSeekBar_maxProgressContent = 5;
        public static final int AiBoxSeekBar_minProgressContent = 6;
        public static final int AiBoxSeekBar_seekBarContent = 7;
        /**
         * layout_width is read at index 0 and layout_height at index 1 through this array.
         */
        public static final int[] AiRobotImageView = { android.R.attr.layout_width, android.R.attr.layout_height };
        public static final int AiRobotImageView_android_layout_height = 1;
        public static final int AiRobotImageView_android_layout_width = 0;
        /**
         * Eighteen app attributes, indexes 0 to 17. Here max and min are app attributes, not platform
         * ones.
         */
        public static final int[] MagicProgress = { R.attr.magicProgress, R.attr.max, R.attr.min, R.attr.pointColor, R.attr.pointProgress, R.attr.pointRadios, R.attr.pointRange, R.attr.progressBackGround, R.attr.progressForwardGround, R.attr.progressWidthMagic, R.attr.shadowColor, R.attr.shadowLayer, R.attr.textBgStyle, R.attr.textColorMagic, R.attr.textLongShow, R.attr.textSizeMagic, R.attr.thumbColor, R.attr.thumbRadios };
        public static final int MagicProgress_magicProgress = 0;
        public static final int MagicProgress_max = 1;
        public static final int MagicProgress_min = 2;
        public static final int MagicProgress_pointColor = 3;
        public static final int MagicProgress_pointProgress = 4;
        public static final int MagicProgress_pointRadios = 5;
        public static final int MagicProgress_pointRange = 6;
        public static final int MagicProgress_progressBackGround = 7;
        public static final int MagicProgress_progressForwardGround = 8;
        public static final int MagicProgress_progressWidthMagic = 9;
        public static final int MagicProgress_shadowColor = 10;
        public static final int MagicProgress_shadowLayer = 11;
        public static final int MagicProgress_textBgStyle = 12;
        public static final int MagicProgress_textColorMagic = 13;
        public static final int MagicProgress_textLongShow = 14;
        public static final int MagicProgress_textSizeMagic = 15;
        public static final int MagicProgress_thumbColor = 16;
        public static final int MagicProgress_thumbRadios = 17;
        /**
         * Names MagicProgress reads, each the index of the array entry that holds the same setting.
         */
        public static final int MagicProgress_backgroundColor = 7;
        public static final int MagicProgress_breakPoint = 4;
        public static final int MagicProgress_progress = 0;
        public static final int MagicProgress_shadowEnable = 11;
        public static final int MagicProgress_solidText = 12;
        public static final int MagicProgress_strokeWidth = 9;
        public static final int MagicProgress_textColor = 13;
        public static final int MagicProgress_textMode = 14;
        public static final int MagicProgress_textSize = 15;
        public static final int MagicProgress_touchRatio = 6;
        /**
         * The mv_ attributes are in alphabetical order, indexes 0 to 5.
         */
        public static final int[] MsgView = { R.attr.mv_backgroundColor, R.attr.mv_cornerRadius, R.attr.mv_isRadiusHalfHeight, R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth };
        public static final int MsgView_mv_backgroundColor = 0;
        public static final int MsgView_mv_cornerRadius = 1;
        public static final int MsgView_mv_isRadiusHalfHeight = 2;
        public static final int MsgView_mv_isWidthHeightEqual = 3;
        public static final int MsgView_mv_strokeColor = 4;
        public static final int MsgView_mv_strokeWidth = 5;
    }

    /** @noinspection all*/
    public static final class xml {
        /**
         * XML resource IDs run consecutively from backup_rules; they must match the packaged
         * resources.
         */
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int file_paths = 2132082690;
        public static final int network_security_config = 2132082691;
        private xml() {
        }
    }

    public static final class attr {
        public static final int allCornerRadius = 2130968627;
        public static final int bottomLeftRadius = 2130968721;
        public static final int bottomRightRadius = 2130968723;
        public static final int checkBoxRes = 2130968724;
        public static final int defaultProgressContent = 2130969007;
        public static final int highLightColor = 2130969008;
        public static final int isClipImage = 2130969244;
        public static final int isSubscribeType = 2130969245;
        public static final int layoutType = 2130969246;
        public static final int magicProgress = 2130969375;
        public static final int max = 2130969423;
        public static final int maxProgressContent = 2130969424;
        public static final int min = 2130969425;
        public static final int minProgressContent = 2130969426;
        public static final int mv_backgroundColor = 2130969427;
        public static final int mv_cornerRadius = 2130969428;
        public static final int mv_isRadiusHalfHeight = 2130969429;
        public static final int mv_isWidthHeightEqual = 2130969430;
        public static final int mv_strokeColor = 2130969431;
        public static final int mv_strokeWidth = 2130969432;
        public static final int pointColor = 2130969593;
        public static final int pointProgress = 2130969594;
        public static final int pointRadios = 2130969595;
        public static final int pointRange = 2130969596;
        public static final int progressBackGround = 2130969654;
        public static final int progressBarType = 2130969655;
        public static final int progressForwardGround = 2130969656;
        public static final int progressTagHeight = 2130969657;
        public static final int progressTagStrokeType = 2130969658;
        public static final int progressWidthMagic = 2130969659;
        public static final int seekBarBgColor = 2130969713;
        public static final int seekBarContent = 2130969714;
        public static final int seekBarHeight = 2130969715;
        public static final int seekBarIconColor = 2130969716;
        public static final int seekBarIconSize = 2130969717;
        public static final int seekBarPointCount = 2130969718;
        public static final int seekBarPointSize = 2130969719;
        public static final int shadowColor = 2130969721;
        public static final int shadowLayer = 2130969722;
        public static final int textBgStyle = 2130969795;
        public static final int textColorMagic = 2130969796;
        public static final int textLongShow = 2130969797;
        public static final int textSizeMagic = 2130969798;
        public static final int thumbColor = 2130969799;
        public static final int thumbRadios = 2130969800;
        public static final int topLeftRadius = 2130969996;
        public static final int topRightRadius = 2130969997;
        public static final int widgetType = 2130969998;

        private attr() {
        }
    }

    public static final class color {
        public static final int QMUI_COLOR_WHITE = 2131100875;
        public static final int ai_camera_theme_primary_color = 2131100876;
        public static final int appColor = 2131100877;
        public static final int back = 2131100878;
        public static final int backgroundColor = 2131100879;
        public static final int backgroundGrey = 2131100880;
        public static final int black = 2131099681;
        public static final int black_50 = 2131100881;
        public static final int bt_clr = 2131100882;
        public static final int color_00EED7 = 2131100883;
        public static final int color_33000000 = 2131100884;
        public static final int color_BCBCBC = 2131100885;
        public static final int color_a4 = 2131100886;
        public static final int color_bg_white = 2131100887;
        public static final int color_black = 2131100888;
        public static final int color_main = 2131100889;
        public static final int home_light_gray = 2131100890;
        public static final int main_color = 2131100891;
        public static final int tab_text = 2131100892;
        public static final int text_color = 2131100893;
        public static final int text_color_gray_opacity_35 = 2131100894;
        public static final int text_color_primary = 2131100895;

        private color() {
        }
    }

    public static final class dimen {
        public static final int dp_10 = 2131165342;
        public static final int dp_112 = 2131165357;
        public static final int dp_12 = 2131165365;
        public static final int dp_15 = 2131165399;
        public static final int dp_16 = 2131165410;
        public static final int dp_20 = 2131165458;
        public static final int dp_202_5 = 2131165462;
        public static final int dp_24 = 2131165503;
        public static final int dp_32 = 2131165593;
        public static final int dp_360 = 2131165638;
        public static final int dp_4 = 2131165649;
        public static final int dp_5 = 2131165684;
        public static final int dp_6 = 2131165702;
        public static final int dp_640 = 2131165709;
        public static final int dp_8 = 2131165728;
        public static final int dp_9 = 2131165739;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int home_ic_goods_agreement_annual = 2131231383;
        public static final int home_ic_goods_agreement_monthly = 2131231384;
        public static final int home_ic_goods_time_limit = 2131231385;
        public static final int home_vip_pay_ic_tab_draw = 2131231386;
        public static final int home_vip_pay_ic_tab_muscle = 2131231387;
        public static final int home_vip_pay_ic_tab_picture = 2131231388;
        public static final int home_vip_pay_ic_tab_video = 2131231389;
        public static final int public_ic_tag_make_action_v2 = 2131231390;
        public static final int public_ic_tag_paint = 2131231391;
        public static final int public_ic_tag_passport_picture = 2131231392;
        public static final int public_ic_tag_sing = 2131231393;
        public static final int public_ic_tag_wireframe = 2131231394;
        public static final int shape_image_default = 2131231395;
        public static final int shape_person_default = 2131231396;

        private drawable() {
        }
    }

    public static final class id {
        public static final int agreement_text = 2131363614;
        public static final int aiBoxTestCaptionView = 2131363615;
        public static final int aiHomeData = 2131363616;
        public static final int ai_box_edit = 2131363617;
        public static final int ai_box_history_back = 2131363618;
        public static final int ai_video_view = 2131363619;
        public static final int appBar = 2131363620;
        public static final int appBarTalreVia = 2131363621;
        public static final int backButton = 2131363622;
        public static final int benefit_text = 2131363623;
        public static final int body = 2131363624;
        public static final int bottomButton = 2131363625;
        public static final int bottom_delete_panel = 2131363626;
        public static final int boxProtocol = 2131363627;
        public static final int btn_exchange = 2131363628;
        public static final int btn_vip_card = 2131363629;
        public static final int cancel = 2131363630;
        public static final int cancelButton = 2131363631;
        public static final int cancelTextView = 2131363632;
        public static final int cb_selected_icon = 2131363633;
        public static final int chargeButton = 2131363634;
        public static final int clickClose = 2131363635;
        public static final int close = 2131363636;
        public static final int closeButton = 2131363637;
        public static final int collapse = 2131363638;
        public static final int collapsingTopLayout = 2131363639;
        public static final int collapsingTopLayout_progress = 2131363640;
        public static final int collapsingTopLayout_root = 2131363641;
        public static final int collect = 2131363642;
        public static final int comparison_image_view = 2131363643;
        public static final int confirm = 2131363644;
        public static final int confirmButton = 2131363645;
        public static final int confirmTextView = 2131363646;
        public static final int confirm_delete = 2131363647;
        public static final int confirm_log_out = 2131363648;
        public static final int containerTopView = 2131363649;
        public static final int copy_tv = 2131363650;
        public static final int countdownMinOnes = 2131363651;
        public static final int countdownMinTens = 2131363652;
        public static final int countdownSecOnes = 2131363653;
        public static final int countdownSecTens = 2131363654;
        public static final int cover_image = 2131363655;
        public static final int delete = 2131363656;
        public static final int discard = 2131363657;
        public static final int drawerLayout = 2131363658;
        public static final int frameLayout = 2131363659;
        public static final int goodsList = 2131363660;
        public static final int goods_cost = 2131363661;
        public static final int goods_hot = 2131363662;
        public static final int goods_per_price = 2131363663;
        public static final int goods_price = 2131363664;
        public static final int goods_rate = 2131363665;
        public static final int goods_title = 2131363666;
        public static final int home_guide_check_box = 2131363667;
        public static final int home_guide_frame_image = 2131363668;
        public static final int home_guide_name = 2131363669;
        public static final int home_guide_selected_overlay = 2131363670;
        public static final int home_guide_video_view = 2131363671;
        public static final int ic_scan_sum = 2131363672;
        public static final int icon_down = 2131363673;
        public static final int id_iv_back = 2131363674;
        public static final int imgOpenCollapse = 2131363675;
        public static final int imgSearchEnter = 2131363676;
        public static final int imgVipEnter = 2131363677;
        public static final int img_ai_result = 2131363678;
        public static final int img_comparison = 2131362413;
        public static final int img_pop_close = 2131362501;
        public static final int img_preview = 2131362502;
        public static final int img_show_case = 2131363681;
        public static final int img_tab_icon = 2131363682;
        public static final int img_video_cover = 2131363683;
        public static final int img_video_icon = 2131363684;
        public static final int incNoData = 2131363685;
        public static final int iv_avatar = 2131363686;
        public static final int iv_back = 2131363687;
        public static final int iv_back_more = 2131363688;
        public static final int iv_banner = 2131363689;
        public static final int iv_clear = 2131363690;
        public static final int iv_copy_user_code = 2131363691;
        public static final int iv_delete = 2131363692;
        public static final int iv_icon = 2131363693;
        public static final int iv_tab_icon = 2131363694;
        public static final int ivimg_recomment_container = 2131363695;
        public static final int largeButton = 2131363696;
        public static final int layout = 2131363697;
        public static final int layout_point_list = 2131363698;
        public static final int ll_profile = 2131363699;
        public static final int loadingAnimation = 2131363700;
        public static final int mediumButton = 2131363701;
        public static final int middleButton = 2131363702;
        public static final int moreButton = 2131363703;
        public static final int nestScroll = 2131363704;
        public static final int nestedScrollview = 2131363705;
        public static final int no_remind_checked = 2131363706;
        public static final int not_save_cancel = 2131363707;
        public static final int oneWeekCard = 2131363708;
        public static final int original_price = 2131363709;
        public static final int payTypeContainer = 2131363710;
        public static final int pay_type_container = 2131363711;
        public static final int pay_vip_checker = 2131363712;
        public static final int pay_vip_tab_bg_image = 2131363713;
        public static final int pay_vip_tab_check_box = 2131363714;
        public static final int pay_vip_tab_icon_image = 2131363715;
        public static final int pay_vip_tab_text = 2131363716;
        public static final int pay_warning_tips = 2131363717;
        public static final int pay_close = 2131364352;
        public static final int pay_title = 2131364353;
        public static final int pay_content = 2131364354;
        public static final int pay_barrage_container = 2131364355;
        public static final int pay_barrage = 2131364356;
        public static final int pay_goods_widget = 2131364357;
        public static final int pay_protocol = 2131364358;
        public static final int pay_button = 2131364359;
        public static final int pay_error = 2131364360;
        public static final int pay_error_back = 2131364361;
        public static final int pay_panel = 2131364362;
        public static final int pay_festival_icon = 2131364363;
        public static final int pay_fade_view = 2131364364;
        public static final int pay_vip_icon = 2131364365;
        public static final int pay_rotate_icon = 2131364366;
        public static final int pay_fly_icon = 2131364367;
        public static final int pay_icon_target = 2131364368;
        public static final int pay_success_view = 2131364369;
        public static final int pay_forever_price_roll = 2131364370;
        public static final int pay_hint_layout = 2131364371;
        public static final int pay_price_layout = 2131364372;
        public static final int pay_price_roll = 2131364373;
        public static final int pay_original_price_layout = 2131364374;
        public static final int pay_original_price_text = 2131364375;
        public static final int personRecyclerView = 2131363718;
        public static final int privilege_title = 2131363719;
        public static final int purchaseButton = 2131363720;
        public static final int radioButton = 2131363721;
        public static final int rb_Beauty = 2131363722;
        public static final int rb_Beauty_left = 2131363723;
        public static final int rb_Beauty_right = 2131363724;
        public static final int reason_input = 2131363725;
        public static final int reason_list = 2131363726;
        public static final int recycle_hot_material = 2131363727;
        public static final int recycle_view_points = 2131363728;
        public static final int recyclerTopTab = 2131363729;
        public static final int recyclerView = 2131363730;
        public static final int recycler_view = 2131363731;
        public static final int renewal_reason = 2131363732;
        public static final int reset = 2131363733;
        public static final int reset_cancel = 2131363734;
        public static final int rl_title = 2131363735;
        public static final int root = 2131363736;
        public static final int rv_chat_type = 2131363737;
        public static final int rv_list = 2131363738;
        public static final int ry_Beauty = 2131363739;
        public static final int scanCodeLoginLayout = 2131363740;
        public static final int scrollView = 2131363741;
        public static final int scroll_view = 2131362976;
        public static final int share_board = 2131363742;
        public static final int smallButton = 2131363743;
        public static final int subtitlePositionRadioGroup = 2131363744;
        public static final int subtitleSizeRadioGroup = 2131363745;
        public static final int swipe_refresh_layout = 2131363746;
        public static final int tabLayout = 2131363747;
        public static final int tab_title = 2131363748;
        public static final int tab_txt = 2131363749;
        public static final int talreViaTabShow = 2131363750;
        public static final int textCurrentPrice = 2131363751;
        public static final int textOriginalPrice = 2131363752;
        public static final int textSaveText = 2131363753;
        public static final int textStrikePriceText = 2131363754;
        public static final int text_function_name = 2131363755;
        public static final int text_name = 2131363756;
        public static final int text_tab_name = 2131363757;
        public static final int time_text = 2131363758;
        public static final int tipText = 2131363759;
        public static final int tipTitleText = 2131363760;
        public static final int tips_empty_interaction = 2131363761;
        public static final int title = 2131363164;
        public static final int titleBg = 2131363762;
        public static final int titleText = 2131363763;
        public static final int title_text = 2131363764;
        public static final int toolbar = 2131363765;
        public static final int tools = 2131363766;
        public static final int topButton = 2131363767;
        public static final int tv_bar_name = 2131363768;
        public static final int tv_delete_button = 2131363769;
        public static final int tv_edit_cancel_button = 2131363770;
        public static final int tv_edit_select_all_button = 2131363771;
        public static final int tv_go_next = 2131363773;
        public static final int tv_make_same = 2131363340;
        public static final int tv_manage_button = 2131363774;
        public static final int tv_material_title = 2131363775;
        public static final int tv_name = 2131363357;
        public static final int tv_no_date_data = 2131363776;
        public static final int tv_service_area_relevant_missions_root = 2131363777;
        public static final int tv_service_area_restart_carousel = 2131363778;
        public static final int tv_service_area_restart_carousel_root = 2131363779;
        public static final int tv_service_area_setting = 2131363780;
        public static final int tv_service_area_setting_root = 2131363781;
        public static final int tv_service_user_agreement = 2131363782;
        public static final int tv_service_user_agreement_root = 2131363783;
        public static final int tv_sub_title = 2131363784;
        public static final int tv_title = 2131363481;
        public static final int tv_type_name = 2131363785;
        public static final int video_play_player_view = 2131363786;
        public static final int viewPager = 2131363787;
        public static final int viewShadow = 2131363788;
        public static final int view_bottom = 2131363789;
        public static final int view_ring = 2131363790;
        public static final int view_status_bar = 2131363600;
        public static final int view_tab_piece = 2131363791;
        public static final int waveform_view = 2131363792;
        public static final int web_view = 2131363793;
        public static final int ai_personal_func = 2131363794;
        public static final int img_page_close = 2131362485;
        public static final int tv_func_name = 2131363294;
        public static final int tv_func_value = 2131363795;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_pay_vip = 2131559008;
        public static final int ai_box_history_pager = 2131558854;
        public static final int ai_camera_connector_fragment_home = 2131558855;
        public static final int activity_setting = 2131562016;
        public static final int ai_camera_personal_setting = 2131558856;
        public static final int ai_consumption_list = 2131558857;
        public static final int ai_magic_paint = 2131558858;
        public static final int ai_personal_center = 2131558859;
        public static final int ai_widgets_recycler_home_data = 2131558860;
        public static final int check_radio_group = 2131558861;
        public static final int dialog_apllication_reason = 2131558862;
        public static final int dialog_back_not_save_reminder_view = 2131558863;
        public static final int dialog_board_video_born_remind = 2131558864;
        public static final int dialog_delete_account_remind = 2131558865;
        public static final int dialog_log_out_remind = 2131558866;
        public static final int drag_listen = 2131558867;
        public static final int f_activity_customer_service = 2131558868;
        public static final int goods_holder = 2131558869;
        public static final int goods_holder_v3 = 2131558870;
        public static final int history_toolbar = 2131558871;
        public static final int home_guide_layout_item_video_entry = 2131558872;
        public static final int home_impact_layout_item_renewal_reason_entry = 2131558873;
        public static final int home_pay_vip_layout_item_goods_entry = 2131558874;
        public static final int home_pay_vip_layout_item_goods_entry1 = 2131558875;
        public static final int home_pay_vip_layout_item_points_goods_entry = 2131558876;
        public static final int home_pay_vip_layout_item_vip_pay_tab_entry = 2131558877;
        public static final int item_ai_box_history_tab = 2131558878;
        public static final int item_beauty_init_option = 2131558879;
        public static final int item_beauty_option = 2131558880;
        public static final int item_beauty_option_course = 2131558881;
        public static final int item_main_person_icon = 2131558883;
        public static final int item_main_person_layout = 2131558884;
        public static final int layout_lib_item = 2131558886;
        public static final int layout_tab_item = 2131558887;
        public static final int layout_text_layout = 2131558888;
        public static final int layout_toward_top_tab_item = 2131558889;
        public static final int library_ai_cams_select_video = 2131558890;
        public static final int pop_bad_reason = 2131558891;
        public static final int pop_camera_reset_beauty = 2131558892;
        public static final int pop_char_tips_dialog = 2131558893;
        public static final int pop_conform_person = 2131558894;
        public static final int pop_count_limit_remind = 2131558895;
        public static final int pop_edit_content = 2131558896;
        public static final int pop_history_layout = 2131558897;
        public static final int pop_image_enhance_example_preview = 2131558898;
        public static final int pop_image_example_preview = 2131558899;
        public static final int pop_image_video_example_preview = 2131558900;
        public static final int pop_pay_pro_count_down = 2131558901;
        public static final int pop_phone_login = 2131558810;
        public static final int pop_points_pay = 2131558902;
        public static final int pop_save_remind = 2131558903;
        public static final int pop_subtitle_site_select = 2131558904;
        public static final int pop_video_generating = 2131558905;
        public static final int pop_vip_points_tips = 2131558906;
        public static final int repeat_guide_radiobutton_holder = 2131558907;
        public static final int item_logout = 2131558908;
        public static final int item_func_value = 2131558909;

        private layout() {
        }
    }

    public static final class string {
        public static final int loading_progress = 2131886659;
        public static final int page_indicator = 2131886660;
        public static final int pay_popup_warning_tip = 2131886661;
        public static final int pay_vip_button_price = 2131886848;
        public static final int second_guide_page = 2131886662;
        public static final int str_pic_use = 2131886663;
        public static final int strike_prefix = 2131886664;
        public static final int text_save = 2131886665;
        public static final int vip_pay_goods_cost = 2131886666;
        public static final int vip_pay_goods_per_price = 2131886667;
        public static final int vip_pay_goods_points = 2131886668;
        public static final int vip_pay_goods_points_rate = 2131886669;
        public static final int vip_pay_goods_points_title = 2131886670;
        public static final int vip_pay_goods_time_limit_flash_shot = 2131886671;
        public static final int vip_pay_goods_trial = 2131886672;
        public static final int vip_pay_goods_type1 = 2131886673;
        public static final int vip_pay_goods_type7 = 2131886674;
        public static final int vip_pay_goods_type8 = 2131886675;
        public static final int vip_pay_goods_type9 = 2131886676;

        private string() {
        }
    }

    private R() {
    }
}

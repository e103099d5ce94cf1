package com.fentedex.personinfolibrary;

/**
 * The resource ids of the person-info screen, pinned in res/values/public.xml.
 */
public final class R {
    public static final class layout {
        public static final int activity_person_info = 2131562000;
        public static final int person_message_item_layout = 2131562001;
        public static final int person_detail_message_item_layout = 2131562002;
    }

    public static final class id {
        public static final int iv_back = 2131363687;
        public static final int tv_title = 2131363481;
        public static final int rv_list = 2131363738;
        public static final int view_line = 2131363584;
        public static final int tv_personal_title = 2131365392;
        public static final int tv_detail_title = 2131365393;
        public static final int tv_child_person_reason = 2131365394;
        public static final int tv_child_person_goal_reason = 2131365395;
        public static final int tv_child_person_scene_reason = 2131365396;
        public static final int tv_child_person_gather_reason = 2131365397;
    }
}

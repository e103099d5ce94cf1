package com.fentedex.personinfolibrary.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of /collect/collectlist: groups (ResultBean) of kinds (TowChildListBean) of personal
 * information, each listing its items (ThreeChildListBean) with why and where they are collected.
 */
public final class CollectBean {
    public int code;
    public String msg;
    public List<ResultBean> result = new ArrayList<>();

    public static final class ResultBean {
        public String name;
        public List<TowChildListBean> towChildList = new ArrayList<>();

        public static final class TowChildListBean {
            public String name;
            public List<ThreeChildListBean> threeChildList = new ArrayList<>();

            public String getName() {
                return name;
            }

            public static final class ThreeChildListBean {
                public String name;
                public String purpose;
                public String scene;

                public String getName() {
                    return name;
                }

                public String getPurpose() {
                    return purpose;
                }

                public String getScene() {
                    return scene;
                }
            }
        }
    }
}

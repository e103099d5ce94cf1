/*
 * Lists the camera's colour filters in a fixed order. Each constant pairs a lookup-file path under
 * assets:/filter/ with an int logoRes, a Chinese display label and a mutable selection flag.
 * chatTypeList exposes all constants as a list in declaration order.
 */
package app.camera.filter;

import java.util.Arrays;
import java.util.List;

public enum FilterType {

    /**
     * NOFILTER is the only constant with an empty filterPath; every other path starts with
     * assets:/filter/ and ends in .mslut.
     */
    NOFILTER("",2131755186,"无",false),
    FAIRFILTER("assets:/filter/fair_filter.mslut",2131755079,"白皙",false),
    ICECREAMFILTER("assets:/filter/ice_cream_filter.mslut",2131755178,"冰淇凌",false),
    CATOONFILTER("assets:/filter/cartoon_filter.mslut",2131755045,"动漫",false),
    FEIYANFILTER("assets:/filter/feiyan_filter.mslut",2131755080,"霏颜",false),
    HONGKONGFILTER("assets:/filter/hongkong_filter.mslut",2131755170,"港风电影风",false),
    ASHFILTER("assets:/filter/ash_filter.mslut",2131755023,"灰调",false),
    REYESFILTER("assets:/filter/reyes_filter.mslut",2131755337,"雷耶斯",false),
    FOODFILTER("assets:/filter/food_filter.mslut",2131755084,"美食",false),
    HONEYPEACHFILTER("assets:/filter/honey_peach_filter.mslut",2131755169,"蜜桃",false),
    MORANDIFILTER("assets:/filter/morandi_filter.mslut",2131755275,"莫兰迪01",false),
    MORANDI2FILTER("assets:/filter/morandi_2_filter.mslut",2131755274,"莫兰迪02",false),
    CHELSEAFILTER("assets:/filter/chelsea_filter.mslut",2131755046,"切尔西",false),
    QJPFILTER("assets:/filter/qjp01_filter.mslut",2131755330,"轻胶片",false),
    RIZAFILTER("assets:/filter/riza_filter.mslut",2131755338,"日杂",false),
    SHUINENFILTER("assets:/filter/shuinen_filter.mslut",2131755356,"水嫩",false),
    FRESHWARMFILTER("assets:/filter/freshwarm_filter.mslut",2131755085,"鲜暖",false),
    SUNNYFILTER("assets:/filter/sunnyday_filter.mslut",2131755365,"阳光",false),
    SILVERFILTER("assets:/filter/silver_filter.mslut",2131755357,"银色",false),
    ZHUDIFILTER("assets:/filter/zhudi_filter.mslut",2131755403,"筑地",false),
    NATUREFILTER("assets:/filter/nature_filter.mslut",2131755287,"自然",false);

    public final String filterPath;
    public final int logoRes;
    public final String filterName;
    /**
     * selectState is the only non-final field. Each enum constant exists once per class loader, so
     * setting it on a constant is seen by every holder of that constant. All constants start as
     * false, and being a boxed Boolean it can also be set to null.
     */
    public Boolean selectState;


    FilterType(String filterPath, int logoRes, String filterName, Boolean selectState) {
        this.filterPath = filterPath;
        this.logoRes= logoRes;
        this.filterName = filterName;
        this.selectState = selectState;
    }

    /**
     * Built once at class initialisation from values(), so NOFILTER is at index 0. Arrays.asList
     * gives a fixed-size list: add and remove throw UnsupportedOperationException, while set only
     * changes this list's copy of the array.
     */
    public static final List<FilterType> chatTypeList = Arrays.asList(FilterType.values());

    /**
     * The output is labelled CameraFilterType and includes selectState, so the same constant
     * prints differently after its selection changes.
     */
    @Override
    public final String toString() {
        return "CameraFilterType{" +
                "filterPath='" + filterPath + '\'' +
                ", logoRes=" + logoRes +
                ", filterName='" + filterName + '\'' +
                ", selectState=" + selectState +
                '}';
    }
}

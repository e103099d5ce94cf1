/*
 * Plain holder for the logged-in user's account data: per-feature point costs, use and total
 * counters, subscription and refund state, display switches and profile fields. A nested
 * PUserAiBoxExpVODTO carries limits, usage counts and service keys. Every field is public and read
 * or written directly; only modelVal and vipExpireTime also have accessors. Int flags follow the
 * 0/1 meanings noted beside them. Unset numbers stay 0, except scriptModelVal, which starts at 2.
 */
package com.fentedex.baselib.entities;

import android.text.TextUtils;

//登录用户信息
public class UserInfoEntity {

    //生图相关
    public int generateImgConsumerPoints;//生图积分
    public int needCropping;//生图根据自定义大小是否需要裁剪：0-不裁剪；1-需裁剪
    public int generateImgMuscleConsumerPoints;//生图加肌肉相关积分
    public String payCloseColor;//积分不足时提示框提示字的字体色
    public String kfLink;//客服地址

    /**
     * Defaults to 2 rather than 0, so an instance that never assigns it still reports 2.
     */
    public int scriptModelVal = 2;//脚本模型选择值
    public int generatePPTConsumerPoints;//PPT生成积分


    public int imgMagicConsumerPoints;//图魔法积分
    public int imgToImgConsumerPoints;//图转图积分
    public int imgEnhanceConsumerPoints;//图增强积分
    public int imgRedrawConsumerPoints;

    public int celjssmbUseCount;
    public String celjssmbToPdfSId;
    public String celjssmbToPdfSKey;
    public String celjssmbToWordSId;
    public String celjssmbToWordSKey;
    public String celjssmbBaiDuToken;

    //余额次数型
    public int isOnSale;
    public int imgTotalCount;
    public int imgUseCount;

    //次数型
    public int useCount;
    public int totalCount;

    public int show_shut_down_tip;
    public String shut_down_tip;

    public int noSub;//原始模板屏蔽开关
    public int zeroSub;//反选模板屏蔽开关
    public int noSubV1;//原始模板屏蔽开关
    public int zeroSubV1;//反选模板屏蔽开关

    public int offRefund;//0-支持无忧退 1-不支持无忧退
    public String vipExpireTime;

    public int haveSubed;//当前是否订阅
    public int refundCount;//已退款次数

    public int isVip;
    public int isbindPhone;//是否绑定手机
    public int istip;
    public String regTime;
    public int vipType;
    public int isShowGreet;//视频向导是否显示标志，1：显示；0不显示
    public int animeChineseVal;//动漫风格汉化开关，1：开启汉化；0：不汉化
    public int modelVal;//模板全局迁移开关，1：原始模板；0：反选模板
    public int points;
    public String headUrl;
    public String nickName;

    public int isNewUser;
    /**
     * Any value above 0 counts as subscribed, not just 1.
     */
    public int originalIsVip;//订阅状态前值 0-非订阅 大于0为订阅
    public String phoneNum;
    public int generatePicDancePoints;

    public int jisbsqUseCount;
    public int threeImgSwitch;//图转图三图开关  0->普通图转图  1->三图模式
    public int scriptModelValV3;//脚本升级版3.0  0->默认版 1->商业版 2->经典版

    /**
     * A boolean, while the other switches in this class are ints holding 0 or 1.
     */
    public boolean pikaSwitch;

    /**
     * Null until assigned, so it needs a check before its counters are read.
     */
    public PUserAiBoxExpVODTO pUserAiBoxExpVO;

    public int generateAudioNum;
    public int generateAudioConsumerPoints;
    public int hailuoSwitch;//海螺 1-可见 0-不可见

    public int getModelVal() {
        return modelVal;
    }

    /**
     * Returns "" instead of null, and a stored empty value also comes back as "", so callers need
     * no null check.
     */
    public String getVipExpireTime() {
        if (TextUtils.isEmpty(vipExpireTime)) {
            return "";
        }
        return vipExpireTime;
    }

    public void setModelVal(int modelVal) {
        this.modelVal = modelVal;
    }

    /**
     * Each feature has a current limit and use count, plus total counterparts such as
     * totalChatLimit and useTotalChat; nothing here computes the remaining quota.
     */
    public static class PUserAiBoxExpVODTO {
        public int chatLimit;
        public int useChat;
        public int picLimit;
        public int usePic;
        public int videoLimit;
        public int useVideo;
        public int aiToolLimit;
        public int useAiTool;
        public int usedrawVideo;
        public int useAiMusicCount;
        public int totalChatLimit;
        public int totalPicLimit;
        public int totalVideoLimit;
        public int totalAiToolLimit;
        public int useTotalChat;
        public int useTotalPic;
        public int useTotalVideo;
        public int useTotalAiTool;
        public int useTotaldrawVideo;
        public int useTotalAiMusicCount;
        public String pic_token;
        public String ali_riskKey;
        public String ali_riskSecret;
        public int subOnOff;
        public Object aiKeyX;
        public Object aiSecretKeyX;
        public int aitype;
        public String aiKey;
        public String aiSecretKey;
        public String voice_token;
        public String voice_appid;
    }
}

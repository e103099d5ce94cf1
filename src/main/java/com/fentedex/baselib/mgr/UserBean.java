/*
 * Holds the Serializable per-user state: counters, flags, point values, tokens, channel strings,
 * resource-path maps and A/B test values. Defaults come from field initializers and two instance
 * initializer blocks that seed funcUseCountMap and personalCollect. Under Java deserialization,
 * the initializers of this Serializable class don't run, so the maps and defaults come only from
 * the stream. Most fields are public and have no accessors, so callers read and write them
 * directly.
 */
package com.fentedex.baselib.mgr;

import com.fentedex.baselib.entities.CollectInfo;
import com.fentedex.baselib.entities.PictureSizeEntity;
import com.fentedex.baselib.entities.TVipResultEntity;
import com.fentedex.baselib.entities.VideoStyleEnum;

import java.io.Serializable;
import java.util.HashMap;

public class UserBean implements Serializable {
    /**
     * 表示用户打开过几次APP 的次数
     */
    public int appEnterCount;
    public long registerTime;
    public int scriptModelValV3;//写作模式（1=参数模式 2=创意模式）
    public long signGivePointsTimeMillis;
    public int noSub; //1=3天后不订阅,default=0,2=2day,3=1day
    public int zeroSub; //1=input 0 promption back ,default=0
    public long rReportTimeMillis;
    /**
     * Starts at 0, which is also the int default, so a new object and an explicitly reset one look
     * the same.
     */
    public int reportState = 0;

    public String payCloseColor;
    public int renewalCount;//新的自动续费活动中的计数
    public int offRefund;//0默认展示,1不展示退款协议
    public int refundCount;//0表示默认未点击退款,>0表示点击次数

    public long userLogId;
    public String phoneModel;
    public String phoneBrand;
    public String phoneAndroidVersion;
    public String phoneNum;
    public int gender;

    /**
     * This map and the other two path maps start empty, not null, on a freshly built object.
     */
    public HashMap<String, String> resourcePath = new HashMap<>();//所有的素材下载本地的路径

    public VideoStyleEnum pictureOldModel;

    public PictureSizeEntity pictureSizeEntity;
    public boolean hadCommented;//是否参与过应用市场评论
    public boolean is_register = false;//是否已经登录
    public int loginWay;//登录方式0未登录1微信，2Apple，3抖音，4华为，5小米，6OPPO
    public boolean need_login_back_guide = false;
    /**
     * Starts as "auto" rather than null, so readers always get a code string on a fresh object.
     */
    public String fromCheckLangCode = "auto";//翻译页面选择的语种
    public long tosStsExpireTimeMillis;
    public String voiceComposeTk;
    public String videoTalkId;
    public HashMap<String, String> aiImgVideoResourcePath = new HashMap<>();
    public String tosStsJson;
    public HashMap<String, String> lorveBexResourcePath = new HashMap<>();
    public boolean hasSaveTranslate = false;
    public int threeImgSwitch;
    public int attributionWay;
    public boolean hadOutVipTime = false;//是否已经走过了过期的流程
    public String funnelEventReported = "";//上报的漏斗事件，会员相关
    public boolean hadGuideFinish = false;//是否已经完成了新手引导流程
    public boolean hadVideoGuideFinish = false;//是否已经完成了AI配音视频新手引导流程
    public boolean hadVideoGuideWatch = false;//是否已经查看了AI配音视频新手引导流程
    public int frontTag;//服务器tag,0是A(默认),1是B
    public int historyCount;//文字生图历史记录的条数
    public int attributionAdType;//广告付费投放，1=百度，2=UC浏览器

    public int hailuoSwitch;

    public int abTestId;
    public int abTestFlag;

    // 用户当前版本ASO设置测试标识
    public int current_version_abTestFlag;

    // 是否显示客服系统宣传文字语，0-不显示，1-显示
    public int show_service_shut_down_date;
    public String shut_down_tip;
    public boolean show_shut_down_tip;
    public String kfLink;//客服系统服务链接

    public int imgVideoBornInlineId;
    public String imgVideoTaskId;

    /**
     * Both ints are declared on one line and start at 0.
     */
    public int isShowGreet, needCropping;

    public int commentFunCount, activeTestId;
    public long lastUseTimeMillis;

    /**
     * Keys are function ids written as decimal text, so id 32 is stored under "32". Only that key
     * is seeded, so get on any other id returns null, not 0, and unboxing that null into an int
     * throws.
     */
    public HashMap<String, Integer> funcUseCountMap = new HashMap<>();
    {
        //功能32的使用次数初始为0
        funcUseCountMap.put(String.valueOf(32), 0);
    }

    public boolean hadNewUser = false; //老用户弹窗
    public int scriptModelVal = 2;//写作模式
    public String userCode;

    public int userPoints = -1;//大于等于0表示有作过查询，才会显示具体的VIP积分，需要注意的是如果是这是0的话，肯定要为非VIP
    /**
     * These point fields start at 0, so, unlike userPoints with its -1 marker, they can't tell a
     * value that was never set from a real zero.
     */
    public int welnoTiaPerPoints = 0;
    public int calleDorPoints = 0;//照片跳舞积分
    public int welnoTiaImg2ImgPoints = 0;
    public int mellaZoRebornCount = 0;//AI图生图使用次数
    public int mellaZoRedrawPoints = 0;
    public int aiMusicPoints = 0;
    public int imgMagicConsumerPoints = 0;//图片魔法消耗积分
    public int imgEnhanceConsumerPoints = 0;//图片增强消耗积分
    public int aiPPTPoints = 0;//AIPPT消耗积分
    public int lorveBexPoints = 0;//健身照消耗积分
    public boolean subOnOff = true;//默认开关是打开的

    public int selectFigureId = 0;//默认选中的人物ID
    public String selectedFigureImgUrl = "";//选中的人物写真图片URL
    public boolean isNotRemindAiPsGuide;//AI修改选择了不再提醒了

    public int picEnhanceUseCount = 0;//人物修复已经使用的次数

    public int talreViaUseCount = 0;//AI拍摄使用次数，0表示未使用，大于0表示被使用过
    public boolean hadFuncUsePerm = false;//是否获取了功能使用权限
    public String picStrongTaskId;
    public String testUmChannel;//测试的渠道
    public String umChannel;//正常的渠道
    public String magicTaskId;//魔法写真的taskId
    public String baiduChatTk;//百度tk
    public String ixnoZaTaskId;
    public String aliCheckKeyId;//阿里的key id
    public String aliCheckKeySecret;//阿里的secret
    public String picSingSelfModeJson;
    /**
     * Starts as an empty string while most String fields here start null, so a null check and an
     * isEmpty check give different answers on a fresh object.
     */
    public String tkPhotoPath = "";//临时照片的路径

    /**
     * Defaults to true, unlike most boolean flags in this class.
     */
    public boolean hadIsVideoPlay = true;

    public String dh_pdf_id, dh_pdf_key;

    /**
     * Created eagerly, so the field is non-null on a freshly built object.
     */
    public TVipResultEntity tVipResultEntity = new TVipResultEntity();
    /**
     * Maps Integer keys to Long millisecond values and starts empty.
     */
    public HashMap<Integer, Long> countDownFinishMillisMap = new HashMap<>();

    public boolean pikaSwitch = false;//视频跳舞开关

    //埋点
    public float subGoodsPrice, subOGoodsPrice;

    public boolean hadBackNotSaveNoRemind;//绘图页面后退时不保存的不再提醒
    public boolean hideScrollHintImg;//编辑页面，录音页面，绘图页面，不再提醒提示滑动

    public boolean hadReadTips;//文案素材是否读过了提示了
    public HashMap<String, CollectInfo> personalCollect = new HashMap<>();
    {
        // Seeds twelve entries keyed by display labels. Only the app-name entry is built with
        // arguments, and every other entry uses the no-arg CollectInfo.
        personalCollect.put("手机号", new CollectInfo());
        personalCollect.put("OAID", new CollectInfo());
        personalCollect.put("设备操作系统", new CollectInfo());
        personalCollect.put("系统版本信息", new CollectInfo());
        personalCollect.put("屏幕分辨率", new CollectInfo());
        personalCollect.put("App名称", new CollectInfo(1, "AI视频绘图写作精灵"));
        personalCollect.put("App下载渠道", new CollectInfo());
        personalCollect.put("App版本号", new CollectInfo());
        personalCollect.put("设备型号", new CollectInfo());
        personalCollect.put("IMEI", new CollectInfo());
        personalCollect.put("MAC 地址", new CollectInfo());
        personalCollect.put("AndroidID", new CollectInfo());
    }

    public boolean hadVipPageAnim;//是否会员页面已经打开过动画
}

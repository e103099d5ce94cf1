/*
 * Gathers the network endpoints, request parameter keys and header names used by the app's HTTP
 * layer into one place. Hosts appear as full URLs, while most endpoints are bare paths that start
 * with a slash and name no host, so whoever builds a request has to join them to a base URL. A few
 * endpoints are full URLs and must be used exactly as written. The nested Params, ContentType and
 * Headers objects hold the string keys placed in request bodies, queries and headers. Everything
 * here is a compile-time constant except isRegister, the single mutable flag shared by the whole
 * process.
 */
package com.fentedex.baselib.net

/**
 * Each const val is inlined at compile time into the code that reads it. A changed value therefore
 * only takes effect in modules recompiled against this object.
 */
object ApiConstant {

    /**
     * BASE_URL and BASE_REAL_URL hold the same string, so choosing one over the other changes no
     * request until one of them is edited.
     */
    const val BASE_URL = "https://app.appservice.example"
    /**
     * CHECK_MARKET_COMMENT, REPORT_MARKET_COMMENT and REPORT_APP also write out this host in full
     * instead of building on this constant. Moving the host therefore means editing all four.
     */
    const val REGISTER_BASE_URL = "https://callback.appservice.example"
    const val BASE_REAL_URL = "https://app.appservice.example"

    //隐私协议h5
    const val PRIVACY_POLICY = "https://xy.appservice.example/privacyAgreement?a=talrevia&t=5"

    //用户协议
    const val USER_PROTOCOL = "https://xy.appservice.example/AiUserAgreement?a=talrevia"

    //VIP用户协议
    const val Pay_VIP_PROTOCOL = "https://xy.appservice.example/PayAgreement?a=talrevia"


    /**
     * The agreement pages already carry a query string, so any extra parameter has to be appended
     * with an ampersand, not a question mark. VIP_PROTOCOL and Pay_VIP_PROTOCOL are different
     * pages on the same host.
     */
    const val VIP_PROTOCOL = "https://xy.appservice.example/vipAgreement?a=talrevia"

    /**
     * This path lies under /service, the prefix shared with the reporting paths in the statistics
     * group. Most feature endpoints use /talrevia or /papp instead.
     */
    const val REGISTER = "/service/attributioninit" //本地注册


    const val CHECK_VERIFY = "/talrevia/v2/checkcode"//校验验证码

    const val USER_INFO = "/talrevia/getuserinfo"

    const val REC_LIST = "/talrevia/rec_list"
    /**
     * ADD_ORDER and GOODS_LIST differ from MY_ADD_ORDER and MY_GOODS_LIST only by a /t/ segment,
     * so the two pairs are separate endpoints and are not interchangeable.
     */
    const val ADD_ORDER = "/talrevia/addorder"
    const val GOODS_LIST = "/talrevia/listgoods"
    const val QUERY_VIDEO_DRAW = "/talrevia/getvideodraw" //最新的查询记录
    const val CANCEL_VIDEO_DRAW = "/talrevia/cancelvideodraw" //取消换声记录
    const val CHECK_REPORT_V2 = "/talrevia/v2/record/audit_log" //获取举报记录

    const val GET_TOS_STS = "/papp/get_tos_sts"     //获取sts信息
    const val INSPIRATION_LABEL_CONTENTS = "/papp/ai_video/inspiration_label_contents"  //获取灵感文案
    const val start_task = "/papp/ai_video/start_task"  //通用任务开始
    const val retry_task = "/papp/ai_video/retry_task"  //重试通用全功能接口
    const val stop = "/papp/ai_video/stop"  //停止任务
    const val report_task = "/papp/ai_video/report_task"  //上报
    /**
     * This query_schedule is the /papp/ai_video/ variant. It is separate from the /talrevia/ path
     * in QUERY_MAGIC_PAINT and the /papp/ai_img/ path in QUERY_IMG_2_IMG_STATE, and the names
     * alone do not tell the three apart.
     */
    const val query_schedule = "/papp/ai_video/query_schedule"  //查询任务进度
    const val inspiration_list = "/papp/ai_video/inspiration_label"  //获取灵感列表
    /**
     * Unlike the bare paths around it, this constant and REPORT_MARKET_COMMENT are full URLs.
     * Prefixing them with a base URL would produce a broken address, so they have to be used as
     * they stand.
     */
    const val CHECK_MARKET_COMMENT = "https://callback.appservice.example/service/commentconfig" //校验好评
    const val REPORT_MARKET_COMMENT = "https://callback.appservice.example/service/commentreport" //上报好评已进入应用市场
    const val personal_message = "/collect/collectlist" //获取个人消息列表
    const val DOUBAO_RISK_WORDS = "/papp/ai_video/query_risk_words" //获取应该避免的风险词



    const val AI_MODEL_KEY = "/papp/getuseraitkey" //获取AI秘钥
    const val CAHT_REPORT_REFUSE = "/papp/ai_box/review_refusal_report" //审核拒绝上报

    const val GUIDE_ANSWER_SUBMIT = "/papp/aibox/exam_answer_submit" //答题上报
    const val POINTS_RECORD_HISTORY = "/aibox/points_use_record" //积分使用历史

    const val GET_VERIFY = "/talrevia/v2/getauthcode" //获取验证码
    const val IMG_2_VIDEO_RECORD = "/papp/image_to_video_record" //图生视频记录
    const val IMG_2_VIDEO_RETRY = "/papp/image_to_video_retry" //失败重试
    const val IMG_2_VIDEO_DELETE = "/papp/image_to_video_del" //删除记录
    const val OSS_TOKEN = "/talrevia/get_oss_token" //获取图片上传地址
    const val REPORT_AI_USE_COUNT = "/talrevia/reportaiboxusecount" //上报使用次数
    const val REPORT_APP = "https://callback.appservice.example/service/reportapp" //检验广告和应用市场
    /**
     * DEL_PICTURE, DELETE_MAGIC_PAINT, IMG_2_IMG_DELETE and redraw_del all hold the same path, so
     * the path alone does not say which kind of record a delete targets.
     */
    const val DEL_PICTURE = "/talrevia/del" //删除拍摄记录
    const val IMG_AUDIT = "/talrevia/img_audit" //图片审核
    const val RESULT_ILLEGAL_REPORT = "/talrevia/result/report" //上报违规
    const val SKIP_ID_PHOTO = "/talrevia/id_photo" //跳过证件照


    //图像
    const val REPORT_EXAMPLE_DATA = "/talrevia/ai_img/trigger_payment"//上报点击事件
    /**
     * RESTART_DRAW_PICTURE, RETRY_MAGIC_PAINT and redraw_retry share this path. Changing one of
     * the three does not change the others, even though they currently reach the same endpoint.
     */
    const val RESTART_DRAW_PICTURE = "/talrevia/restart_draw" //重新绘制图片
    const val ENHANCE_REPORT = "/talrevia/enhance_report"//上报图片增强
    const val VIDEO_DRAW_CONFIG = "/talrevia/videodrawconfig"//图片换声配置列表
    const val IMG_2_IMG_HISTORY = "/talrevia/ai_img/img_redraw_history" //图生图历史
    /**
     * "/talrevia/record_list" also backs MAGIC_PAINT_RECORD and redraw_history.
     */
    const val QUERY_ALL_PICTURE = "/talrevia/record_list" //查询所有的图片数据
    const val DELETE_MAGIC_PAINT = "/talrevia/del"//删除拍摄记录
    /**
     * Shares "/talrevia/query_schedule" with QUERY_PICTURE_STATE and redraw_query_schedule. It is
     * not the same as QUERY_IMG_2_IMG_STATE, which sits under "/papp/ai_img/".
     */
    const val QUERY_MAGIC_PAINT = "/talrevia/query_schedule"//查询拍摄记录
    /**
     * START_MAGIC_PAINT and redraw_start both resolve to /talrevia/start. CREATE_PICTURE_TASK uses
     * the different path /talrevia/start_draw.
     */
    const val START_MAGIC_PAINT = "/talrevia/start"//开始拍摄记录
    const val RETRY_MAGIC_PAINT = "/talrevia/restart_draw" //重试拍摄记录

    const val IMG_2_IMG_DELETE = "/talrevia/del"//图生图删除历史
    const val QUERY_IMG_2_IMG_STATE = "/papp/ai_img/query_schedule"    //图生图查询历史
    /**
     * This path sits under /talrevia/ai_img/, while QUERY_IMG_2_IMG_STATE just above sits under
     * /papp/ai_img/, so the prefix is not uniform within this group.
     */
    const val START_IMG_2_IMG_TASK = "/talrevia/ai_img/start_img_redraw"   //开始图生图任务（使用模板）

    const val FUNCTION_TAB = "/papp/aifunctiontab" //根据appid获取要暴露的功能

    const val CAHT_MESSAGE = "/papp/ai_box/sync_context"    //聊天记录上传
    const val AI_BORN_API = "/app/to_big_model" //大模型路由查询

    //魔法绘画（图生图）
    const val QUERY_PICTURE_STATE = "/talrevia/query_schedule" //查询绘图状态
    const val QUERY_PICTURE_EXAMPLE_WORDS = "/talrevia/query_pre_words"    //查询示例话题
    const val CREATE_PICTURE_TASK = "/talrevia/start_draw"    //创建绘图任务
    const val ALI_CHECK_REPORT_V3 = "/talrevia/ali/text_audit_v3"//阿里云文本审核
    const val MAGIC_PAINT_DELETE_FIGURE = "/talrevia/magic/del_figure"
    const val MAGIC_PAINT_FIGURE_LIST = "/talrevia/magic/figure_list"
    const val MAGIC_PAINT_FIRST_LEVEL = "/talrevia/magic/first_level"
    const val MAGIC_PAINT_SECOND_LEVEL = "/talrevia/magic/second_level"
    const val MAGIC_PAINT_THIRD_LEVEL = "/talrevia/magic/third_level_cover"
    const val MAGIC_PAINT_FOURTH_LEVEL = "/talrevia/magic/fourth_level_model"
    const val MAGIC_PAINT_HOME_DATA = "/talrevia/magic/rec_second_level"
    const val MAGIC_PAINT_RECORD = "/talrevia/record_list"
    const val MAGIC_PAINT_UPLOAD_FIGURE = "/talrevia/magic/upload_figure"

    //图片增强
    const val DH_DEDUCT_POINTS = "/talrevia/deduct_points"
    /**
     * Both enhancement URLs name their own hosts rather than BASE_URL and must be used as full
     * addresses. DH_DEDUCT_POINTS in the same group is a bare path that still needs a base URL.
     */
    const val DH_ENHANCE_QUERY = "https://api.enhance.example/q"
    const val DH_PIC_ENHANCE = "https://gateway.enhance.example/release/v1/pdfaction"

    //健身
    const val MUSCLE_CREATE = "/talrevia/muscle_create"
    const val MUSCLE_DELETE = "/talrevia/muscle_del"
    const val MUSCLE_QUERY = "/talrevia/muscle_status"
    const val MUSCLE_RECORD = "/talrevia/muscle_record"
    const val MUSCLE_RETRY = "/talrevia/muscle_retry"

    //商品与订单
    const val MY_ADD_ORDER = "/talrevia/t/addorder"
    const val MY_GOODS_LIST = "/talrevia/t/listgoods"
    const val POINTS_GOODS_LIST = "/talrevia/pointslistgoods"
    const val VIP_SIGN_GIVE_POINTS = "/talrevia/vipsigngivepoints"

    //换声与视频
    const val AUDIT_FEED_BACK = "/talrevia/auditintofeedback"
    const val EXCHANGE_LIKE_OR_DISLIKE = "/talrevia/likeordislike"
    const val RECORD_IMAGE_LIKE_STATE = "/talrevia/like_or_dislike"
    const val RETRY_EXCHANGE_VIDEO = "/talrevia/retryvideodraw"
    const val SUBMIT_VIDEO_DRAW = "/talrevia/submitvideodraw"
    const val VOICE_TO_WORD = "/translation/voice_to_word"
    const val getIncantation = "/talrevia/get_incantation"
    const val query_video_style = "/talrevia/query_img_style"
    const val image_to_video = "/papp/image_to_video"
    /**
     * Despite carrying no version in its name, imgtovideoconfig holds the V2 path.
     * imgtovideoconfigV4 is a separate endpoint.
     */
    const val imgtovideoconfig = "/papp/imgtovideoconfigV2"
    const val imgtovideoconfigV4 = "/papp/imgtovideoconfigV4"
    const val wxloginai = "/papp/wxloginai"

    //重绘
    const val redraw_del = "/talrevia/del"
    const val redraw_history = "/talrevia/record_list"
    const val redraw_query_schedule = "/talrevia/query_schedule"
    const val redraw_retry = "/talrevia/restart_draw"
    const val redraw_start = "/talrevia/start"
    const val redraw_styles = "/talrevia/styles"

    //唱歌
    const val SING_STYLE_CONFIG = "/papp/singstyleconfig"
    const val SUBMIT_SING_TASK = "/papp/submitsingtask"
    const val submitsingtaskoriginalpic = "/papp/submitsingtaskoriginalpic"
    const val getsingtask = "/papp/getsingtask"
    const val retrysingtask = "/papp/retrysingtask"
    const val delsingtask = "/papp/delsingtask"
    const val singtaskhistory = "/papp/singtaskhistory"

    //跳舞
    const val dancestyleconfig = "/papp/dancestyleconfig"
    /**
     * The path of dancestylenewconfig does not echo its name (it is /papp/dancedristyleconfig), so
     * trace this endpoint by its value when searching.
     */
    const val dancestylenewconfig = "/papp/dancedristyleconfig"
    const val submitdancetask = "/papp/submitdancetask"
    const val submitdancetaskoriginalpic = "/papp/submitdancetaskoriginalpic"
    const val getdancetask = "/papp/getdancetask"
    const val retrydancetask = "/papp/retrydancetask"
    const val canceldancetask = "/papp/canceldancetask"
    const val deldancetask = "/papp/deldancetask"
    const val dancetaskhistory = "/papp/dancetaskhistory"

    //统计
    const val R_REPORT = "/service/pevtreport"
    const val OPPO_AIA = "/service/oppoaia"
    /**
     * This full URL carries its own host and an explicit port, so no base URL or default port
     * applies to it.
     */
    const val LOG_DUAN_TIAN = "https://log.logservice.example:8082/translationao"//日志上传
    const val androidAppAttribution = "/service/androidAppAttribution" //应用内进行激活
    const val appActivateReportUrl = "/service/getteststatusv2"
    const val USER_ACTIVE_REPORT = "/tracking/activate"
    const val BEHAVIOR_REPORT = "/service/paybehavelog"
    const val NEW_R_REPORT = "/tracking/remain"
    /**
     * FUNNEL_EVENT_REPORT_URL and reporteventbatch spell out the same event host separately, so
     * moving that host means editing both.
     */
    const val FUNNEL_EVENT_REPORT_URL = "https://event.appservice.example/service/reportevent"   //漏斗上报
    const val reporteventbatch = "https://event.appservice.example/service/reporteventbatch"


    /**
     * This is the only mutable member of ApiConstant, and it lives as long as the process. It
     * starts false on every launch because nothing here stores it, and any reader sees whatever
     * value was last assigned in that process.
     */
    var isRegister = false

    /**
     * Params holds the literal keys sent to the server. For most entries the constant name equals
     * the string, but where they differ, the string is what goes on the wire.
     */
    object Params {
        const val userCode = "userCode"
        const val feedback = "feedback"
        /**
         * The wire key is "goodsgroupId" with a lowercase g in the middle, and timeSpan below is
         * likewise sent as "timespan". Matching the constant name instead would produce a key the
         * string does not contain.
         */
        const val goodsGroupId = "goodsgroupId"
        const val page = "page"
        const val pageSize = "pageSize"
        const val sceneKey = "sceneKey"
        const val imgUrl = "imgUrl"
        const val channel = "channel"
        const val imgSize = "imgSize"
        const val timeSpan = "timespan"
        const val key = "key"
        const val scene = "scene"
        const val id = "id"
        const val eventid = "eventid"
        const val eventids = "eventids"
        const val isAgreement = "isAgreement"
        const val sign = "sign"
        const val lensContent = "lensContent"
        const val modelType = "modelType"
        const val sessionId = "sessionId"
        const val chatId = "chatId"
        const val type = "type"
        const val labelContent = "labelContent"
        const val isInput = "isInput"
        const val contentType = "contentType"
        const val videoStyle = "videoStyle"
        const val tno = "tno"
        const val reason = "reason"
        const val currentSchedule = "currentSchedule"
        const val isTest = "isTest"
        const val questionsNum = "questionsNum"
        const val answer = "answer"
        const val likeOrDislike = "likeOrDislike"
        const val clientId = "clientId"
        const val prompt = "prompt"
        const val keyword = "keyword"
        const val payType = "payType"
        const val price = "price"
        /**
         * The strings of requestClickType and requestNormalType ("click_request" and
         * "normal_request") do not follow their constant names, unlike most entries in Params.
         */
        const val requestClickType = "click_request"
        const val requestNormalType = "normal_request"
        const val promptId = "promptId"
        const val isAllRefund = "isAllRefund"
        const val newVersion = "newVersion"
        const val ids = "ids"
        const val countIds = "countIds"
        const val localtestid = "localtestid"
        const val sort = "sort"
        const val modifyType = "modifyType"
        const val lastTime = "lastTime"
        const val originalMagicImg = "originalMagicImg"
        const val tradeNo = "tradeNo"
        const val rhythm = "rhythm"
        const val musicEmotions = "musicEmotions"
        const val originalImg = "originalImg"
        const val firstLevelId = "firstLevelId"
        const val secondLevelId = "secondLevelId"
        const val magicFirstLevelId = "magicFirstLevelId"
        const val magicSecondLevelId = "magicSecondLevelId"
        const val magicImgUrl = "magicImgUrl"
        const val auditStatus = "auditStatus"
        const val feedbackInfo = "feedbackInfo"
        const val auditResult = "auditResult"
        const val isPassAudit = "isPassAudit"
        const val checkResult = "checkResult"
        const val checkContent = "checkContent"
        const val isPass = "isPass"
        const val imgStyle = "imgStyle"
        const val imgDescription = "imgDescription"
        const val originalImgFile = "originalImgFile"
        const val originalImgBase64 = "originalImgBase64"
        const val ownScript = "ownScript"
        const val scriptContent = "scriptContent"
        const val timberType = "timberType"
        const val absoluteMusic = "absoluteMusic"
        const val sessionIds = "sessionIds"
        const val videoIds = "videoIds"
        const val collectionId = "collectionId"
        const val collectionType = "collectionType"
        const val videoId = "videoId"
        const val timbre = "timbre"
        const val lastPrompts = "lastPrompts"
        const val token = "token"
        const val taskId = "taskId"
        const val status = "status"
        const val scriptId = "scriptId"
        const val musicGenre = "musicGenre"
        const val inspiration = "inspiration"
        const val timbreId = "timbreId"
        const val likeStatus = "likeStatus"
        const val bagAudioId = "bagAudioId"
        const val bagSoundId = "bagSoundId"
        const val backgroundSoundId = "backgroundSoundId"
        const val isNew = "isNew"
        const val uniqueId = "uniqueId"
        const val scriptIds = "scriptIds"
        const val title = "title"
        const val description = "description"
        const val audioId = "audioId"
        const val audioType = "audioType"
        const val genType = "genType"
        const val gender = "gender"
        const val aiText = "aiText"
        const val audioFile = "audioFile"
        const val code = "code"
        const val apiVersion = "apiVersion"
        const val mode = "mode"
        const val instrument = "instrument"
        const val taskIds = "taskIds"
        /**
         * feedBack differs from feedback only by letter case. Keys are compared as exact strings,
         * so the two are distinct keys, and swapping them changes what the server receives.
         */
        const val feedBack = "feedBack"
        const val isAbbreviated = "isAbbreviated"
        const val singId = "singId"
        const val text = "text"
        const val file = "file"
        const val reportContent = "reportContent"
        const val param = "param"
        const val reportDescription = "reportDescription"
        const val reportType = "reportType"
        const val reportImgs = "reportImgs"
        const val acsparam = "acsparam"
        const val appCode = "appCode"
        const val chatTag = "chatTag"
        const val userContent = "userContent"
        const val tempContext = "tempContext"
        const val userMsg = "userMsg"
        const val templateId = "templateId"
        const val size = "size"
        const val v = "v"
        const val mainKey = "mainKey"
        const val subKey = "subKey"
        /**
         * accessToken is sent in snake case as "access_token". It is one of the few Params entries
         * whose value does not copy its name.
         */
        const val accessToken = "access_token"
        const val prompts = "prompts"
        const val mainSceneKey = "mainSceneKey"
        const val resultImg = "resultImg"
        const val thirdImg = "thirdImg"
        const val ktype = "ktype"
        const val addSub = "addSub"
        const val userText = "userText"
        const val sameId2 = "sameId2"
        const val sameId3 = "sameId3"
        const val renditionSimilarity = "renditionSimilarity"
        const val content = "content"
        const val incantationId = "incantationId"
        const val lastId = "lastId"
        const val level = "level"
        const val num = "num"
        const val sex = "sex"
    }

    /**
     * ContentType holds the standard MIME type string for multipart bodies, as used for the file
     * and image parameters listed in Params.
     */
    object ContentType {
        const val multipart_form_data = "multipart/form-data"
    }

    /**
     * Headers holds HTTP header field names. HTTP treats field names case-insensitively, so the
     * lowercase "x-bce-date" and the capitalised entries are matched the same way by a conforming
     * server.
     */
    object Headers {
        const val contentType = "Content-Type"
        const val authorization = "Authorization"
        const val xBceDate = "x-bce-date"
        const val userAgent = "User-Agent"
    }
}

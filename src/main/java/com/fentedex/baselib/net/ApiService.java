/*
 * Declares the app's HTTP endpoints for Retrofit to implement, one path per method. POST methods
 * marked FormUrlEncoded send their @Field arguments as a form body, and GET methods append their
 * @Query arguments to the URL. Every call yields an RxJava Observable of HttpResult, so no request
 * is sent until something subscribes. Each path begins with a slash, so Retrofit resolves it
 * against the host of the configured base URL and drops any path the base URL carries. Most calls
 * send a param or acsparam value alongside appCode.
 */
package com.fentedex.baselib.net;

import com.fentedex.baselib.entities.AiBoxIdeaThemeEntity;
import com.fentedex.baselib.entities.AiBoxReportLogEntity;
import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.entities.WelnoTiaTaskQueryBean;
import com.fentedex.baselib.entities.AiPointsHistoryEntity;
import com.fentedex.baselib.entities.Entity;
import com.fentedex.baselib.entities.ExVideoExampleEntity;
import com.fentedex.baselib.entities.IncantationBean;
import com.fentedex.baselib.entities.PointsGoodsEntity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.entities.aidrawpic.AiRestartDrawTaskBean;
import com.fentedex.baselib.entities.aidrawpic.PictureExampleResultBean;
import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    // 获取验证码
    @FormUrlEncoded
    @POST("/talrevia/v2/getauthcode")
    Observable<HttpResult<Object>> getVerifyCode(@Field("appCode") String type, @Field("num") String num, @Field("param") String param, @Field("sign") String signMd5, @Field("timespan") long timeSpan);

    // 校验验证码
    @FormUrlEncoded
    @POST("/talrevia/v2/checkcode")
    Observable<HttpResult<JSONObject>> checkVerifyCode(@Field("appCode") String type, @Field("code") String verifyCode, @Field("num") String num, @Field("param") String param, @Field("sign") String signMd5, @Field("timespan") long timeSpan);

    // 获取用户信息
    @FormUrlEncoded
    @POST("/talrevia/getuserinfo")
    Observable<HttpResult<UserInfoEntity>> getUserInfo(@Field("appCode") String type, @Field("param") String param);

    // 上报AI使用次数
    @FormUrlEncoded
    @POST("/talrevia/reportaiboxusecount")
    Observable<HttpResult<JSONObject>> reportAiUseCount(@Field("appCode") String type, @Field("param") String param, @Field("reportType") int reportType);

    // 举报
    @FormUrlEncoded
    @POST("/talrevia/result/report")
    Observable<HttpResult<JSONObject>> reportIllegalResult(@Field("chatId") String chatId, @Field("reportContent") String reportContent, @Field("reportDescription") String reportDescription, @Field("reportImgs") String reportImgs, @Field("type") String type, @Field("userCode") String userCode);

    // 获取积分商品列表
    @FormUrlEncoded
    @POST("/talrevia/pointslistgoods")
    Observable<HttpResult<List<PointsGoodsEntity>>> getPointsGoodsList(@Field("appCode") String type, @Field("param") String param);

    // 下单
    @FormUrlEncoded
    @POST("/talrevia/addorder")
    Observable<HttpResult<Entity>> addOrder(@Field("appCode") String type, @Field("channel") String channel, @Field("goodsgroupId") int goodsgroupId, @Field("isAgreement") String isAgreement, @Field("param") String param, @Field("payType") String payType, @Field("price") String price);

    // 下单（/t/ 接口）
    @FormUrlEncoded
    @POST("/talrevia/t/addorder")
    Observable<HttpResult<Entity>> addMyOrder(@Field("appCode") String type, @Field("channel") String channel, @Field("goodsgroupId") int goodsgroupId, @Field("isAgreement") String isAgreement, @Field("param") String param, @Field("payType") String payType, @Field("price") String price);

    // 签到赠送积分
    @FormUrlEncoded
    @POST("/talrevia/vipsigngivepoints")
    Observable<HttpResult<JSONObject>> signGivePoints(@Field("appCode") String type, @Field("param") String param);


    // v2版本
    // 上报审核日志
    @FormUrlEncoded
    @POST("/talrevia/v2/record/audit_log")
    Observable<HttpResult<AiBoxReportLogEntity>> checkReportV2(@Field("content") String content);


    // 聊天接口
    // 获取灵感主题列表
    @GET("/papp/ai_video/inspiration_label_contents")
    Observable<HttpResult<List<AiBoxIdeaThemeEntity>>> getInspirationThemeList(@Query("acsparam") String acsparam,
            @Query("appCode") String appCode,
            @Query("labelContent") String labelContent);

    //拒答回复
    @FormUrlEncoded
    @POST("/papp/ai_box/review_refusal_report")
    Observable<HttpResult<JSONObject>> checkChatRefuseReport(@Field("acsparam") String acsparam,
            @Field("appCode") String appCode,
            @Field("auditResult") String auditResult,
            @Field("chatId") String chatId,
            @Field("sceneKey") String sceneKey,
            @Field("userMsg") String userMsg
    );

    //上报旧的chat聊天记录
    @GET("/papp/ai_box/sync_context")
    Observable<HttpResult<JSONObject>> reportOldChatMessageList(@Query("acsparam") String acsparam,
            @Query("appCode") String appCode,
            @Query("chatId") String chatId,
            @Query("sceneKey") String sceneKey,
            @Query("tempContext") String tempContext
    );


// 绘图助手
    //获取绘画实例词
    @GET("/talrevia/query_pre_words")
    Observable<HttpResult<List<PictureExampleResultBean>>> getPictureExampleWordsResult(@Query("acsparam") String acsparam,
            @Query("appCode") String appCode,
            @Query("collectionType") String collectionType,
            @Query("type") String type);

    //获取随机咒语
    @GET("/talrevia/get_incantation")
    Observable<HttpResult<List<IncantationBean>>> getRandomIncantaion(@Query("acsparam") String acsparam,
            @Query("appCode") String appCode,
            @Query("ids") String ids);

    //创建绘画任务
    @FormUrlEncoded
    @POST("/talrevia/start_draw")
    Observable<HttpResult<WelnoTiaTaskBean>> getStartDrawTask(@Field("acsparam") String acsparam,
            @Field("appCode") String appCode,
            @Field("collectionId") String collectionId,
            @Field("imgDescription") String imgDescription,
            @Field("imgSize") String imgSize,
            @Field("imgStyle") String imgStyle,
            @Field("lastPrompts") String lastPrompts,
            @Field("prompts") String prompts,
            @Field("type") String type);

    //绘画重试
    @FormUrlEncoded
    @POST("/talrevia/restart_draw")
    Observable<HttpResult<AiRestartDrawTaskBean>> getReStartDrawTask(@Field("acsparam") String acsparam,
            @Field("appCode") String appCode,
            @Field("taskId") String taskId);

    //查询绘画任务状态
    @GET("/talrevia/query_schedule")
    Observable<HttpResult<WelnoTiaTaskQueryBean>> getQueryPictureState(
            @Query("taskId") String taskId);

    //获取绘图记录
    @GET("/talrevia/record_list")
    Observable<HttpResult<WelnoTiaPicRecordResultBean>> getDrawPictureHistory(@Query("appCode") String appCode,
            @Query("acsparam") String acsparam,
            @Query("lastTime") String lastTime,
            @Query("type") String type);

    //删除绘图记录
    @FormUrlEncoded
    @POST("/talrevia/del")
    Observable<HttpResult<JSONObject>> deleteDrawPIctureHistory(@Field("appCode") String appCode,
            @Field("ids") String ids,
            @Field("acsparam") String acsparam);


//以图生视频
    //查询历史视频记录
    @GET("/papp/image_to_video_record")
    Observable<HttpResult<AiImgVideoHistoryEntity>> getImgVideoHistory(@Query("appCode") String appCode,
            @Query("param") String param,
            @Query("lastId") int lastId,
            @Query("id") int id);

    //删除历史视频记录
    @FormUrlEncoded
    @POST("/papp/image_to_video_del")
    Observable<HttpResult<JSONObject>> deleteImgVideoHistory(@Field("appCode") String appCode,
            @Field("ids") String ids,
            @Field("param") String param);

    //重试生成视频任务
    @FormUrlEncoded
    @POST("/papp/image_to_video_retry")
    Observable<HttpResult<JSONObject>> retryBornImgVideo(@Field("appCode") String appCode,
            @Field("id") int id,
            @Field("param") String param);


    //获取积分历史记录数据
    @FormUrlEncoded
    @POST("/aibox/points_use_record")
    Observable<HttpResult<List<AiPointsHistoryEntity>>> getPointsHistoryData(@Field("appCode") String appCode,
            @Field("param") String param,
            @Field("lastId") String lastId,
            @Field("size") String size);

//视频换风格
    //获取视频换风格配置
    @FormUrlEncoded
    @POST("/talrevia/videodrawconfig")
    Observable<HttpResult<ExVideoExampleEntity>> getExVideoInfo(@Field("appCode") String type, @Field("param") String param);

    //取消换风格任务
    @FormUrlEncoded
    @POST("/talrevia/cancelvideodraw")
    Observable<HttpResult<JSONObject>> cancelExchangeVideo(@Field("appCode") String type, @Field("param") String param, @Field("taskId") String taskId);

    //重试换风格任务
    @FormUrlEncoded
    @POST("/talrevia/retryvideodraw")
    Observable<HttpResult<String>> retryExchangeTask(@Field("appCode") String type, @Field("param") String param, @Field("taskId") String taskId);
}

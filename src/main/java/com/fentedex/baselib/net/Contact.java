/*
 * Groups the callback contracts that screens and helpers implement to receive network and media
 * results. They are nested in one holder interface, which makes each one implicitly public and
 * static. Most of them extend MediaScanListener, directly or through another contract, and pair
 * their result methods with getViewContext, showLoading and hideLoading. Whoever drives the work
 * can therefore reach a Context, toggle a loader and hand back a code, data and message. The small
 * callbacks, such as IncantationCallback or FFmpegCallBack, carry a single result and have no
 * Context or loading hooks.
 */
package com.fentedex.baselib.net;

import android.content.Context;

import com.fentedex.baselib.entities.AiBaiduChatMessage;
import com.fentedex.baselib.entities.AiBaiduChatStreamResult;
import com.fentedex.baselib.entities.AiBoxAppMessageEntity;
import com.fentedex.baselib.entities.AiBoxIdeaThemeEntity;
import com.fentedex.baselib.entities.AiBoxSubscribeSetEntity;
import com.fentedex.baselib.entities.WelnoTiaTaskBean;
import com.fentedex.baselib.entities.AiPointsHistoryEntity;
import com.fentedex.baselib.entities.AiVideoCatalogEntity;
import com.fentedex.baselib.entities.ExVideoEntity;
import com.fentedex.baselib.entities.ExVideoExampleEntity;
import com.fentedex.baselib.entities.GoodsEntity;
import com.fentedex.baselib.entities.IncantationBean;
import com.fentedex.baselib.entities.PointsGoodsEntity;
import com.fentedex.baselib.entities.PointsInfoEntity;
import com.fentedex.baselib.entities.UserInfoEntity;
import com.fentedex.baselib.entities.VideoStyleEnum;
import com.fentedex.baselib.entities.aidrawpic.WelnoTiaPicRecordResultBean;
import com.fentedex.baselib.entities.aidrawpic.AiRestartDrawTaskBean;
import com.fentedex.baselib.entities.aidrawpic.PictureExampleResultBean;
import com.fentedex.baselib.entities.aiimgvideo.AiImgVideoHistoryEntity;
import com.fentedex.baselib.entities.aimusic.AiMusicDetailEntity;
import com.fentedex.baselib.entities.aimusic.AiMusicInspirationEntity;

import java.util.List;

import mvp.MediaScanListener;

public interface Contact {

    /**
     * The chat id and the temporary context list arrive with each streamed result, so the
     * implementer gets the conversation state in the same callback.
     */
    interface AiAnswerDataView extends MediaScanListener {
        void onAiAnswerResult(int code, AiBaiduChatStreamResult msg, String chatId, String content, List<AiBaiduChatMessage> tempContext);

        Context getViewContext();

        void hideLoading();

        void showLoading();
    }

    interface GoodsListDataView extends MediaScanListener {
        void onGoodResult(List<GoodsEntity> goods, boolean addToTheLast, String msg, int code);

        Context getViewContext();

        void hideLoading();

        void showLoading();
    }

    interface AddOrderDataView extends MediaScanListener {
        void onAddOrderResult(String aliInfo, String weChatInfo, boolean isWA, int code);

        Context getViewContext();

        void hideLoading();

        void showLoading();
    }

    /**
     * An implementer must handle this points goods result as well as onAddOrderResult, inherited
     * from AddOrderDataView; the three overrides only restate inherited methods.
     */
    interface PayPointsDataView extends AddOrderDataView {
        void onPointsGoodsResult(int code, List<PointsGoodsEntity> entities, String msg);

        @Override
        Context getViewContext();

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    /**
     * Unlike the data views, this carries no Context or loading hooks, only the back and
     * delete-all actions.
     */
    interface AiBoxHistoryToolbarCallBack {
        void historyBack();

        void historyDeleteAll();
    }

    interface PointDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        /**
         * isFirstRequest comes with each batch of points records, so the implementer can tell the
         * first load apart from later ones.
         */
        void onPointsRecordResult(int code, List<AiPointsHistoryEntity> entities, String msg, boolean isFirstRequest);

        void showLoading();
    }

    interface AppMessageDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        /**
         * currentStartLine is passed as a String beside the list, as it is in onVideoCatalogResult
         * and onInspirationThemeListResult.
         */
        void onAppMessageResult(int code, List<AiBoxAppMessageEntity> list, String currentStartLine);

        void showLoading();
    }

    interface TranslateRecordDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onTranslateRecordResult(String content, int type);

        void showLoading();
    }

    interface LogoutDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onAccountDelete(String content, int type);

        void showLoading();
    }

    interface RenewalResultDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onRenewalResult(String content, int type, boolean isWA);

        void showLoading();
    }

    interface AiVideoCatalogDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        /**
         * This is the only result method here that receives the whole HttpResult wrapper instead
         * of the unwrapped list, so the implementer reads the payload out of it.
         */
        void onVideoCatalogResult(int code, HttpResult<List<AiVideoCatalogEntity>> mVideoCatalogData, String currentStartLine);

        void showLoading();
    }

    interface AiVideoScriptDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onScriptBoardResult(int code, AiBaiduChatStreamResult msg, String chatId, String content, List<AiBaiduChatMessage> aiVideoScriptTempContextList);

        void showLoading();
    }

    interface AiMusicProduceDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        /**
         * The int first parameter is named url here, while the matching chat-style methods call it
         * code; the remaining arguments follow the same order as onAiAnswerResult.
         */
        void onMusicWordsResult(int url, AiBaiduChatStreamResult msg, String chatId, String content, List<AiBaiduChatMessage> aiMusicTempContextList);

        void showLoading();
    }

    interface AiMusicInspirationDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onMusicInspirationResult(int code, List<AiMusicInspirationEntity> list, String msg);

        void showLoading();
    }

    interface AiMusicDetailDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onMusicDetailResult(int code, AiMusicDetailEntity entity, String msg);

        void showLoading();
    }

    interface InspirationListDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        /**
         * Unlike onInspirationThemeListResult, msg comes before the payload, and the payload
         * arrives as a String.
         */
        void onInspirationListResult(int code, String msg, String bean);

        void showLoading();
    }

    interface InspirationThemeListDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onInspirationThemeListResult(int code, List<AiBoxIdeaThemeEntity> list, String currentStartLine);

        void showLoading();
    }

    interface IdeaHintScrollCallBack {
        void onScroll();
    }

    /**
     * One implementer receives four separate results: pre-words, random incantations, picture
     * styles and the submitted draw task. Each is reported as code, msg and then the payload.
     */
    interface DrawingProductionView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onPreWordsResult(int code, String msg, List<PictureExampleResultBean> list);

        void onRandomInsResult(int code, String msg, List<IncantationBean> list);

        void onPicStyleResult(int code, String msg, List<VideoStyleEnum> list);

        void onSendDrawTaskResult(int code, String msg, WelnoTiaTaskBean entity);

        void showLoading();
    }

    interface IncantationCallback {
        void onIncantationCallback(List<IncantationBean> mIncantationData);
    }

    /**
     * Five separate results come back here. The taskId from onSubmitVideoResult is the same kind
     * of value that cancelExchangeVideo and retryExchangeTask in ApiService take.
     */
    interface ExchangeVideoDataView extends MediaScanListener {
        void onExVideoInfoResult(int code, ExVideoExampleEntity data, String msg);
        void onSubmitVideoResult(int code, String msg, String taskId, String sign);
        void onQueryExchangeResult(int code, ExVideoEntity data, String msg);
        void onExchangeCancelResult(int code, String msg);
        void onRetryRequestResult(int code, String msg);

        Context getViewContext();
        void hideLoading();
        void showLoading();
    }

    interface ImgVideoHistoryDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        /**
         * lastId is handed back with each page, matching the int lastId query parameter that
         * getImgVideoHistory sends.
         */
        void onImgVideoHistoryResult(int code, AiImgVideoHistoryEntity data, int lastId, String msg);

        void onDeleteResult(int code, String msg);

        void onRetryResult(int code, int id, String msg);

        void showLoading();
    }

    interface DrawPictureHistoryDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onDrawPictureHistoryResult(int code, WelnoTiaPicRecordResultBean bean, String bornId, boolean isFirstCome);

        /**
         * This has the same onDeleteResult(int, String) signature as ImgVideoHistoryDataView, so a
         * class implementing both contracts satisfies both with one method.
         */
        void onDeleteResult(int code, String msg);

        /**
         * Retry results arrive as AiRestartDrawTaskBean, the type getReStartDrawTask returns,
         * while onStartDrawResult receives the WelnoTiaTaskBean that getStartDrawTask returns.
         */
        void onRetryResult(int code, String msg, AiRestartDrawTaskBean bean);

        void showLoading();

        void onStartDrawResult(int code, String msg, WelnoTiaTaskBean data);
    }

    interface SaveVideoToLocationCallBack {
        void onSaveResult(int code, String path);
    }

    /**
     * FFmpegCallBack also reports totalTime and useTime as longs, while FFmpegV2CallBack reports
     * only the code.
     */
    interface FFmpegCallBack {
        void onSourceComplete(int code, long totalTime, long useTime);
    }

    interface FFmpegV2CallBack {
        void onSourceComplete(int code);
    }

    interface PicBornSinglePicCallBack {
        void picBornImgLoadFinish(int position, String path);
    }

    /**
     * This is declared before UserInfoDataView, which Java allows. An implementer must also handle
     * the inherited onUserInfoResult, and the overrides only restate inherited methods.
     */
    interface LoginDataView extends UserInfoDataView {
        void onLoginResult(String msg, int type);

        void onVerifyCodeResult(String msg, int type);

        @Override
        Context getViewContext();

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface UserInfoDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onUserInfoResult(UserInfoEntity userInfo, String msg, int type, int fromWho);

        void showLoading();
    }

    interface SubscribeSetStateDataView extends MediaScanListener {
        Context getViewContext();

        void hideLoading();

        void onSubscribeStateResult(int type, boolean isSucceed, String msg);

        void showLoading();
    }

    /**
     * onRenewalResult is inherited from RenewalResultDataView, so one implementer handles renewal,
     * subscription-data and unsubscribe results; the overrides only restate inherited methods.
     */
    interface SubscribeDataView extends RenewalResultDataView {
        void onSubscribeDataResult(int type, AiBoxSubscribeSetEntity entity, String msg);

        void onUnSubscribeResult(String content, int type);

        @Override
        Context getViewContext();

        @Override
        void hideLoading();

        @Override
        void showLoading();
    }

    interface PointsInfoDataView extends MediaScanListener {
        void onPointsInfoResult(int type, List<PointsInfoEntity> entities, String msg);

        Context getViewContext();

        void hideLoading();

        void showLoading();
    }

    interface ReportTaskDataView extends MediaScanListener {
        /**
         * The task id and queryResultUrl are both returned as Strings in the same callback as the
         * result type.
         */
        void onReportTaskResult(int type, String content, String taskId, String queryResultUrl);

        Context getViewContext();

        void hideLoading();

        void showLoading();
    }
}

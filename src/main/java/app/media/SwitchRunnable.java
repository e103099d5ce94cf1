/*
 * Runs one of many unrelated tasks, chosen by the kind given at construction, with target and
 * argument cast to the types that case expects. Cases include applying queued playback updates to
 * a PlayerImpl, forwarding DRM and data-source events, showing rating and delete popups, handling
 * a gallery pick, uploading images for video generation, and pushing results into views and
 * LiveData. Callers decide the thread by where they post the runnable, and cases that touch views
 * or call LiveData.setValue need the main thread. A kind not listed runs the home-fragment case.
 */
package app.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.fentedex.baselib.entities.LocalPictureVideoResult;
import com.fentedex.baselib.entities.home.AiHomeDataMainEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.baselib.pop.PopCommentStarReminder;
import com.fentedex.baselib.pop.PopDeleteRemind;
import com.fentedex.baselib.pop.PopOppoCommentReminder;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.CommentManager;
import com.fentedex.baselib.utils.FunnelEventCallback;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.libaimuscle.entities.LorveBexRecordEntity;
import com.fentedex.libaimuscle.viewmodel.LorveBexViewModel;
import com.fentedex.libaipicsing.widgets.CalnoVikModePlayWidget;
import com.fentedex.libimg2img.AiMpBrinoBexActivity;
import com.fentedex.libimg2img.pop.PopPictureDetails;
import com.fentedex.libimgvideo.entities.QuaveRioPatam;
import com.fentedex.libimgvideo.entities.ImgCheckEntity;
import com.fentedex.libpicdance.viewmodel.SubmitCallback;
import com.fentedex.libpicdance.viewmodel.SubmitTemplateCallback;

import app.imgvideo.ImgVideoHistoryFragment;
import app.ui.home.HomeFragment;
import mellazo.enhance.FileWrittenCallback;
import mellazo.enhance.GalleryResultCallback;
import brararel.QuaveRioViewModel;
import datasource.DataSourceHolder;
import android.util.Pair;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import kotlin.jvm.internal.Intrinsics;
import json.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class SwitchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    /**
     * The order is target, kind, argument, with the kind in the middle.
     */
    public SwitchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                PlaybackUpdates.UpdateInfo updateInfo = (PlaybackUpdates.UpdateInfo) this.argument;
                // pendingCount counts operations still waiting for an ack; e.g. with 3 pending and
                // an ackCount of 2 it drops to 1, so the latest position and speed are only stored
                // and nothing is applied yet.
                playerImpl.pendingCount -= updateInfo.ackCount;
                // A position is kept until the batch completes, and hasPendingPosition later
                // decides whether a discontinuity may be reported.
                if (updateInfo.hasPosition) {
                    playerImpl.pendingPosition = updateInfo.position;
                    playerImpl.hasPendingPosition = true;
                }
                if (updateInfo.hasSpeed) {
                    playerImpl.pendingSpeed = updateInfo.speed;
                }
                if (playerImpl.pendingCount == 0) {
                    Timeline timeline = updateInfo.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline forgets the current window and
                    // position, so they are not read against a timeline that no longer has them.
                    if (!playerImpl.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playerImpl.currentWindowIndex = -1;
                        playerImpl.currentPositionUs = 0L;
                    }
                    // A non-empty timeline must be a ConcatenatedTimeline with one child per media
                    // source holder, or the cast or checkArgument throws. Each holder then gets
                    // its own child timeline, matched by position.
                    if (!timeline.isEmpty()) {
                        List<Timeline> timelines = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
                        Assertions.checkArgument(timelines.size() == playerImpl.mediaSourceHolders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            playerImpl.mediaSourceHolders.get(i).timeline = timelines.get(i);
                        }
                    }
                    boolean reportDiscontinuity;
                    // The position counts as changed when the period differs or the new start
                    // position differs from the position currently held.
                    boolean positionChanged = !updateInfo.playbackInfo.periodId.equals(playerImpl.playbackInfo.periodId) || updateInfo.playbackInfo.startPositionUs != playerImpl.playbackInfo.positionUs;
                    // Starts at the media3 unset-time sentinel (C.TIME_UNSET) and stays there
                    // unless a pending position moved playback.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (playerImpl.hasPendingPosition) {
                        if (positionChanged) {
                            // For content periods the window position is the period's offset in
                            // its window plus the start position; e.g. an offset of 5,000,000 us
                            // and a start of 1,000,000 us give 6,000,000 us. For ads or an empty
                            // timeline the start position is used as is.
                            if (!timeline.isEmpty() && !updateInfo.playbackInfo.periodId.isAd()) {
                                timeline.getPeriodByUid(updateInfo.playbackInfo.periodId.periodUid, playerImpl.period);
                                discontinuityPositionUs = playerImpl.period.positionInWindowUs + updateInfo.playbackInfo.startPositionUs;
                            } else {
                                discontinuityPositionUs = updateInfo.playbackInfo.startPositionUs;
                            }
                        }
                        reportDiscontinuity = positionChanged;
                    } else {
                        reportDiscontinuity = false;
                    }
                    // Cleared before the update, so a later batch without a new position does not
                    // report a discontinuity again.
                    playerImpl.hasPendingPosition = false;
                    playerImpl.updatePlaybackInfo(updateInfo.playbackInfo, 1, playerImpl.pendingSpeed, false, reportDiscontinuity, playerImpl.pendingPosition, discontinuityPositionUs, -1);
                }
                break;
            case 1:
                DataSourceHolder.Entry entry = (DataSourceHolder.Entry) this.target;
                FunnelEventCallback funnelEventCallback = (FunnelEventCallback) this.argument;
                DataSourceHolder dataSourceHolder = entry.holder;
                int state = Util.SDK_INT;
                dataSourceHolder.dispatch(funnelEventCallback);
                break;
            case 2:
                // Target is a Pair of window index and MediaPeriodId, and both are handed to
                // onDrmKeysLoaded.
                Pair entry2 = (Pair) this.target;
                ((DrmSessionEventListener) this.argument).onDrmKeysLoaded((Integer) entry2.first, (MediaSource.MediaPeriodId) entry2.second);
                break;
            case 3:
                // sneakyThrow rethrows the target Throwable without declaring it, so checked
                // exceptions escape run(). The following throw null is never reached and only ends
                // the case.
                androidx.media3.common.util.Util.sneakyThrow((Throwable) this.target);
                throw null;
            case 4:
                com.hihonor.ads.identifier.b_2.a((com.hihonor.ads.identifier.b_2) this.target, (IBinder) this.argument);
                break;
            case 5:
                // Shows a rating popup with the application context held by appContextHolder,
                // chosen by the channel check in CommentManager. One branch fills a reminder popup
                // with fixed texts and a "_star" source tag; the other shows the star reminder as
                // is.
                CommentManager commentManager = (CommentManager) this.target;
                AppContextHolder appContextHolder = (AppContextHolder) this.argument;
                commentManager.getClass();
                if (CommentManager.isOppoChannel()) {
                    PopOppoCommentReminder popOppoCommentReminder = new PopOppoCommentReminder(appContextHolder.app);
                    popOppoCommentReminder.contentText.setText("给五星好评\n解锁VIP功能");
                    popOppoCommentReminder.commentButton.setText("去评分免费领");
                    popOppoCommentReminder.laterButton.setText("以后花钱买");
                    popOppoCommentReminder.sourceTag = "_star";
                    popOppoCommentReminder.showPopupWindow();
                } else {
                    new PopCommentStarReminder(appContextHolder.app).showPopupWindow();
                }
                break;
            case 6:
                // Shows the delete confirmation popup for the activity and registers the listener
                // that receives the confirm event; a CallbackDispatcher fits here because it
                // implements that listener.
                Activity activity = (Activity) this.target;
                PopDeleteRemind.DeleteListener deleteListener = (PopDeleteRemind.DeleteListener) this.argument;
                PopDeleteRemind popDeleteRemind = new PopDeleteRemind(activity);
                // The literal is not empty, so the title is always set.
                if (!TextUtils.isEmpty("确定要删除吗？")) {
                    popDeleteRemind.titleText.setText("确定要删除吗？");
                }
                popDeleteRemind.deleteListener = deleteListener;
                popDeleteRemind.showPopupWindow();
                break;
            case 7:
                LorveBexViewModel lorveBexViewModel$5 = (LorveBexViewModel) this.target;
                HttpResult httpResult = (HttpResult) this.argument;
                // LiveData.setValue must run on the main thread, so this case has to be posted
                // there; the result is cast to LorveBexRecordEntity.Item.
                lorveBexViewModel$5.itemLiveData.setValue((LorveBexRecordEntity.Item) httpResult.result);
                break;
            case 8:
                GalleryResultCallback galleryResultCallback = (GalleryResultCallback) this.target;
                ActivityResult activityResult = (ActivityResult) this.argument;
                galleryResultCallback.getClass();
                // Resolves the picked Uri to a file path and logs the intent, data string and Uri.
                // When the Uri path already equals the resolved path, an event is logged with that
                // path.
                Intent intent = activityResult.getData();
                AppLog.debug("相册回调 data = " + intent);
                AppLog.debug("相册回调 dataString = " + intent.getDataString());
                Uri data = intent.getData();
                AppLog.debug("相册回调 uri = " + data);
                String fileRealPath = MediaFileUtils.getFilePathByUri(data);
                if (!TextUtils.isEmpty(data.getPath()) && data.getPath().equals(fileRealPath)) {
                    FragmentActivity hostActivity = galleryResultCallback.enhanceFragment.fragmentActivity;
                    UserManage.logEventWithParam("same_uri_and_path", "&msg=" + fileRealPath);
                }
                File file = new File(fileRealPath);
                AppLog.info("选中文件的路径 = " + fileRealPath);
                // Bytes are divided by 1024 twice to get megabytes; e.g. 15,728,640 bytes give
                // 15.0 MB, which is over 10, so the image is re-saved through saveBitmapToDir and
                // fileRealPath then points at the new file.
                float length = ((float) file.length()) / 1024.0f;
                float sizeMb = length / 1024.0f;
                AppLog.info("选中文件的大小 = " + sizeMb + "mb");
                AppLog.info("选中文件的是否可读 exists = " + file.exists());
                if (sizeMb > 10.0f) {
                    fileRealPath = MediaFileUtils.saveBitmapToDir(fileRealPath, "ai_pic_enhance");
                    AppLog.info("压缩后 - 选中文件的大小 = " + (((float) new File(fileRealPath).length()) / 1024.0f / 1024.0f) + "mb");
                }
                String dirName = "ai_pic_enhance";
                String talreViaDir = MediaFileUtils.getTalreViaDir(dirName);
                // The name comes from the originally picked file, so a re-saved copy is still
                // stored under the original name.
                String name = file.getName();
                // The UI action is handed to the activity's UI thread before the copy starts, and
                // FileWrittenCallback is told when the copy has been written.
                galleryResultCallback.enhanceFragment.fragmentActivity.runOnUiThread(new androidx.core.widget.DanceRequestAndUiActions(12, galleryResultCallback));
                MediaFileUtils.copyFile(fileRealPath, talreViaDir, name, new FileWrittenCallback(galleryResultCallback));
                break;
            case 9:
                ((CalnoVikModePlayWidget) this.target).timeText.setText((String) this.argument);
                break;
            case 10:
                AiMpBrinoBexActivity aiMpBrinoBexActivity = (AiMpBrinoBexActivity) this.target;
                aiMpBrinoBexActivity.getClass();
                aiMpBrinoBexActivity.showEditMode(((LocalPictureVideoResult) this.argument).filePath);
                break;
            case 11:
                ((PopPictureDetails) this.target).loadImageFromPath((String) this.argument);
                break;
            case 12:
                ImgVideoHistoryFragment imgVideoHistoryFragment = (ImgVideoHistoryFragment) this.target;
                List items = (List) this.argument;
                // The third argument is true only when page is 0.
                imgVideoHistoryFragment.adapter.insertItems(items.size(), items, imgVideoHistoryFragment.page == 0);
                break;
            case 13:
                QuaveRioViewModel quaveRioViewModel = (QuaveRioViewModel) this.target;
                QuaveRioPatam quaveRioPatam = (QuaveRioPatam) this.argument;
                quaveRioViewModel.getClass();
                QuaveRioViewModel.QuaveRioCallback quaveRioCallback = new QuaveRioViewModel.QuaveRioCallback(quaveRioViewModel);
                try {
                    String encryptedParams = AttributionManager.getEncryptedParams();
                    MultipartBody.Builder builderType = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (ImgCheckEntity imgCheckEntity : quaveRioPatam.imgPathList) {
                        if (!TextUtils.isEmpty(imgCheckEntity.imgPath) && !imgCheckEntity.imgPath.startsWith("http")) {
                            File imageFile = new File(imgCheckEntity.imgPath);
                            builderType.addFormDataPart("files", imageFile.getName(), RequestBody.create(MediaType.parse("image/*"), imageFile));
                        }
                    }
                    // Numbers and flags are joined with "" to turn them into strings for the form
                    // fields.
                    builderType.addFormDataPart("appCode", "talrevia");
                    builderType.addFormDataPart("param", encryptedParams);
                    builderType.addFormDataPart("sameId", String.valueOf(quaveRioPatam.sameId));
                    builderType.addFormDataPart("cfg", quaveRioPatam.cfg);
                    builderType.addFormDataPart("prompt", quaveRioPatam.prompt);
                    builderType.addFormDataPart("recommendId", quaveRioPatam.recommendId + "");
                    builderType.addFormDataPart("videoMode", quaveRioPatam.videoMode + "");
                    builderType.addFormDataPart("videoType", quaveRioPatam.videoType + "");
                    builderType.addFormDataPart("aspectRatio", quaveRioPatam.aspectRatio);
                    builderType.addFormDataPart("isHD", quaveRioPatam.isHD + "");
                    builderType.addFormDataPart("newImgFlag", quaveRioPatam.newImgFlag + "");
                    builderType.addFormDataPart("isGuru", quaveRioPatam.isGuru + "");
                    // Logs the whole parameter object as JSON before the request is sent.
                    AppLog.verbose("wdc quaveRioPatam=" + JsonParser.toJson(quaveRioPatam));
                    // The call is asynchronous, and its outcome goes to QuaveRioCallback. An
                    // exception while building the request is printed and reported to the
                    // callback as a failure.
                    DataService.getOkHttpClient().newCall(new Request.Builder().url("https://api.example/papp/image_to_video").post(builderType.build()).build()).enqueue(quaveRioCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                    quaveRioCallback.onFailure(null, new IOException(e));
                }
                break;
            case 14:
                SubmitCallback submitCallback = (SubmitCallback) this.target;
                String message = (String) this.argument;
                // Loading is switched off before the result is set, so observers see the end of
                // loading first; both calls need the main thread.
                submitCallback.viewModel.loading.setValue(Boolean.FALSE);
                submitCallback.viewModel.dataText.setValue(message);
                break;
            case 15:
                SubmitTemplateCallback submitTemplateCallback = (SubmitTemplateCallback) this.target;
                String templateMessage = (String) this.argument;
                // Same pattern as the previous case, but the message goes to stringResult.
                submitTemplateCallback.viewModel.loading.setValue(Boolean.FALSE);
                submitTemplateCallback.viewModel.stringResult.setValue(templateMessage);
                break;
            default:
                List entities = (List) this.target;
                // Here target holds the list and argument the fragment, the reverse of most cases;
                // checkNotNull throws if the list is null.
                HomeFragment homeFragment = (HomeFragment) this.argument;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNull(entities);
                // Each entity is handed to the UI thread as its own action, and one more action
                // follows after the loop; runOnUiThread keeps this order whether it queues the
                // actions or runs them at once.
                for (AiHomeDataMainEntity aiHomeDataMainEntity : (Iterable<AiHomeDataMainEntity>) entities) {
                    homeFragment.getFragmentActivity().runOnUiThread(new androidx.core.content.res.HomeSectionAndUiActions(homeFragment, 12, aiHomeDataMainEntity));
                }
                homeFragment.getFragmentActivity().runOnUiThread(new androidx.activity.FileDownloadAndUiActions(26, homeFragment));
                break;
        }
    }
}

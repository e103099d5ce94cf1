/*
 * Tracks a remote dance task by polling its status and acting on the outcome. pollTaskStatus
 * clears any scheduled poll, posts the task id to the status endpoint, and reschedules itself
 * through taskPollHandler while the task is pending or the request fails. A finished task triggers
 * downloadVideo, which caches the video path in a greenDAO record keyed by taskId and hands a
 * playable path to a VideoPathListener. A failed task reads the source picture saved in
 * preferences, scales it down if it is very large, and submits it with uploadOriginalPic. Pending,
 * finished and failed results are passed to the static resultListener.
 */
package ui.picdance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fentedex.baselib.entities.CropOriginalBean;
import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.entities.PicDanceRecordEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;
import com.fentedex.libpicdance.entities.PicDanceHistoryEntity;

import json.GsonHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PicDanceManager {
    /**
     * Receives each parsed status for pending (0 or 50), finished (100) and failed tasks. It is
     * static, so only one listener is held at a time, and null means results are dropped.
     */
    public static ResultListener resultListener;

    public static List<DanceStyleNewConfigEntity.ResultBean> styleConfigs = new ArrayList<>();
    /**
     * Tied to the main looper, so every scheduled poll starts from the main thread. Only messages
     * whose what matches the value schedulePoll sets start a poll, and obj carries the task id.
     */
    public static Handler taskPollHandler = new Handler(Looper.getMainLooper()) {
        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 11051408) {
                PicDanceManager.pollTaskStatus(message.obj.toString());
            }
        }
    };
    /**
     * Wall-clock milliseconds of the latest poll request, set just before that request goes out.
     */
    public static long lastPollTime = 0;

    // polls the task status again after 3 seconds
    public static void schedulePoll(String str) {
        // The 3000 ms delay counts from when this runs, which is after the previous response or
        // failure, not from when the previous request was sent.
        if (taskPollHandler != null) {
            Message message = new Message();
            message.what = 11051408;
            message.obj = str;
            taskPollHandler.sendMessageDelayed(message, 3000L);
        }
    }

    /**
     * Does a linear scan over all stored records and returns the first whose taskId equals the
     * argument, or null. The argument must be non-null because equals is called on it. A writable
     * session is opened first if none exists yet.
     */
    public static PicDanceRecordEntity findRecord(String str) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        for (PicDanceRecordEntity picDanceRecordEntity : DbMigrationHelper.session.picDanceRecordEntityDao.loadAll()) {
            if (str.equals(picDanceRecordEntity.taskId)) {
                return picDanceRecordEntity;
            }
        }
        return null;
    }

    /**
     * A path counts as a usable cached file only when it is non-empty, exists and is larger than
     * 1024 bytes. For example, a 1024-byte file fails and a 1025-byte file passes.
     */
    public static boolean isLocalFileValid(String str) {
        if (!TextUtils.isEmpty(str) && MediaFileUtils.fileExists(str)) {
            long fileLength = MediaFileUtils.getFileLength(str);
            UserBean userBean = UserManage.cachedUser;
            if (fileLength > 1024) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves a playable path for a finished task. It uses a valid cached local file if there is
     * one; otherwise it downloads the video and reports the local path on success or the remote
     * videoUrl on error. With an empty videoUrl it returns without calling the listener. The
     * listener may be null, as when pollTaskStatus only wants the file downloaded and recorded.
     */
    public static void downloadVideo(final PicDanceHistoryEntity picDanceHistoryEntity, final VideoPathListener videoPathListener) {
        if (TextUtils.isEmpty(picDanceHistoryEntity.videoUrl)) {
            return;
        }
        PicDanceRecordEntity record = findRecord(picDanceHistoryEntity.taskId);
        // A record is created the first time a taskId is seen, so the download result has a row to
        // update. The record is re-read after insert, and the method stops if that still finds
        // nothing.
        if (record == null) {
            PicDanceRecordEntity picDanceRecordEntity = new PicDanceRecordEntity();
            picDanceRecordEntity.taskId = picDanceHistoryEntity.taskId;
            picDanceRecordEntity.localImgPath = "";
            if (DbMigrationHelper.session == null) {
                DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
            }
            DbMigrationHelper.session.picDanceRecordEntityDao.insert(picDanceRecordEntity);
            record = findRecord(picDanceHistoryEntity.taskId);
            if (record == null) {
                return;
            }
        }
        // A valid cached file skips the download entirely; with a null listener nothing more
        // happens.
        if (!TextUtils.isEmpty(record.localServiceDancePath) && isLocalFileValid(record.localServiceDancePath)) {
            if (videoPathListener != null) {
                videoPathListener.onVideoPath(record.localServiceDancePath);
                return;
            }
            return;
        }
        // Final copy of the record so the download callback below can use it.
        final PicDanceRecordEntity entity = record;
        String buildFileNameFromUrl = MediaFileUtils.buildFileNameFromUrl(picDanceHistoryEntity.videoUrl);
        // The target is video_<name built from url> inside the ai_pic_dance directory. Any file
        // already at that path is deleted first, so the download writes to an empty path.
        String str2 = MediaFileUtils.getTalreViaDir("ai_pic_dance") + "/video_" + buildFileNameFromUrl;
        MediaFileUtils.deleteFile(str2);
        FileDownParam fileDownParam = new FileDownParam();
        fileDownParam.setOutPath(str2);
        fileDownParam.setUrl(picDanceHistoryEntity.videoUrl);
        fileDownParam.setOnFileWriteCallback(new MediaFileUtils.DownloadCallback() {
            @Override // com.fentedex.baselib.utils.MediaFileUtils.DownloadCallback
            public final void onError(String str3, FileDownParam fileDownParam2) {
                // On a download error the listener gets the remote url instead of a local path.
                // VideoPathResolver checks for exactly this value.
                VideoPathListener videoPathListener2 = videoPathListener;
                if (videoPathListener2 != null) {
                    videoPathListener2.onVideoPath(picDanceHistoryEntity.videoUrl);
                }
            }

            @Override // com.fentedex.baselib.utils.MediaFileUtils.DownloadCallback
            public final void onSuccess(String str3) {
                // The record is looked up again by taskId and marked finished with the downloaded
                // path before the listener receives that path.
                PicDanceRecordEntity downloaded = PicDanceManager.findRecord(picDanceHistoryEntity.taskId);
                downloaded.localServiceDancePath = str3;
                downloaded.isFinish = true;
                if (DbMigrationHelper.session == null) {
                    DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
                }
                DbMigrationHelper.session.picDanceRecordEntityDao.update(entity);
                VideoPathListener videoPathListener2 = videoPathListener;
                if (videoPathListener2 != null) {
                    videoPathListener2.onVideoPath(str3);
                }
            }
        });
        MediaFileUtils.downloadWithParam(fileDownParam);
    }

    /**
     * Sends one status request for the task and ignores empty ids. Any scheduled poll is cancelled
     * first, and each outcome below decides whether another poll is scheduled.
     */
    public static void pollTaskStatus(final String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        lastPollTime = System.currentTimeMillis();
        Handler handler = taskPollHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The form body carries the encrypted attribution params, the app code and the task id.
        DataService.postEnqueue("https://service.example/papp/getdancetask",
                new okhttp3.FormBody.Builder().add("param", AttributionManager.getEncryptedParams()).add("appCode", "YOUR_APP_CODE")
                        .add("taskId", str).build(), new Callback() {
            @Override // okhttp3.Callback
            public final void onFailure(Call call, IOException iOException) {
                // A transport failure retries with the same id after 3 s.
                PicDanceManager.schedulePoll(str);
            }

            @Override // okhttp3.Callback
            public final void onResponse(Call call, Response response) throws IOException {
                // The body is parsed with fastjson; only code 1 goes on to read the result field.
                com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject(response.body().string());
                if (json.getInteger("code") != 1) {
                    // For a non-1 code, this one exact msg text stops polling, and any other
                    // message retries after 3 s.
                    if (json.getString("msg").equals("无法获取任务请稍后重试!")) {
                        Handler handler = PicDanceManager.taskPollHandler;
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    } else {
                        PicDanceManager.schedulePoll(str);
                    }
                    return;
                }
                String resultJson = json.getString("result");
                // The result string is mapped to PicDanceHistoryEntity with Gson, and its
                // taskStatus picks the branch below.
                PicDanceHistoryEntity picDanceHistoryEntity = new GsonHelper().fromJson(PicDanceHistoryEntity.class, resultJson);
                int taskStatus = picDanceHistoryEntity.taskStatus;
                // Statuses 0 and 50 go straight to the bottom, which polls again and reports.
                // Every other status goes through the failure check first.
                if (taskStatus != 0 && taskStatus != 50) {
                    if (!picDanceHistoryEntity.isFail()) {
                        // Status 100 stops polling, downloads the video into the local cache with
                        // no listener, and reports the result. A non-failed status other than 0,
                        // 50 or 100 returns without polling again or reporting.
                        if (picDanceHistoryEntity.taskStatus == 100) {
                            Handler handler2 = PicDanceManager.taskPollHandler;
                            if (handler2 != null) {
                                handler2.removeCallbacksAndMessages(null);
                            }
                            PicDanceManager.downloadVideo(picDanceHistoryEntity, null);
                            ResultListener resultListener2 = PicDanceManager.resultListener;
                            if (resultListener2 != null) {
                                resultListener2.onResult(picDanceHistoryEntity);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // On the failure path polling stops, and the task's source picture is uploaded
                    // if it can be found.
                    Handler handler3 = PicDanceManager.taskPollHandler;
                    if (handler3 != null) {
                        handler3.removeCallbacksAndMessages(null);
                    }
                    final String str2 = str;
                    // Preferences hold one CropOriginalBean as JSON. It is used only when its
                    // taskId matches this task and its originalPath still exists; otherwise
                    // nothing is uploaded.
                    String string = PrefsUtils.getPrefs().getString("ai_pic_dance_source_pic_path", "");
                    if (!TextUtils.isEmpty(string)) {
                        CropOriginalBean cropOriginalBean = new GsonHelper().fromJson(CropOriginalBean.class, string);
                        if (cropOriginalBean != null && str2.equals(cropOriginalBean.taskId) && MediaFileUtils.fileExists(cropOriginalBean.originalPath)) {
                            long fileLength = MediaFileUtils.getFileLength(cropOriginalBean.originalPath);
                            AppLog.debug("dev fileLength=" + fileLength);
                            // pictures of 10 MB or more are scaled down to at most 1024 px before upload
                            if (fileLength >= 10485760L) {
                                String str3 = cropOriginalBean.originalPath;
                                long currentTimeMillis = System.currentTimeMillis();
                                String talreViaDir = MediaFileUtils.getTalreViaDir("ai_pic_dance");
                                Bitmap bitmap = BitmapFactory.decodeFile(str3);
                                boolean compress = true;
                                // Scaling keeps the aspect ratio and caps the longer side at 1024
                                // px, and a square image takes the height branch. For example,
                                // 4000x3000 gives scaledHeight (int)(1024f/4000*3000) = 768, so
                                // 1024x768, and 2000x2000 gives scaledWidth 1024.
                                if (bitmap != null) {
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    if (width > height) {
                                        if (width > 1024) {
                                            int scaledHeight = (int) ((float) 1024 / width * height);
                                            bitmap = Bitmap.createScaledBitmap(bitmap, 1024, scaledHeight, true);
                                            AppLog.debug("dev 图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + scaledHeight);
                                        } else {
                                            compress = false;
                                        }
                                    } else if (height > 1024) {
                                        int scaledWidth = (int) ((float) 1024 / height * width);
                                        bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, 1024, true);
                                        AppLog.debug("dev 图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + scaledWidth);
                                    } else {
                                        compress = false;
                                    }
                                } else {
                                    compress = false;
                                }
                                // compress stays true only when a smaller bitmap was made. A file
                                // that cannot be decoded, or whose longer side is already at most
                                // 1024 px, is uploaded unchanged despite its size.
                                if (compress) {
                                    // The scaled copy is written as <current millis>.jpg in the
                                    // ai_pic_dance directory. CompressedImageCallback then uploads
                                    // it, or the original if the save returns an empty path.
                                    String path = new File(talreViaDir, String.valueOf(currentTimeMillis).concat(".").concat("jpg")).getPath();
                                    MediaFileUtils.saveBitmapAsync(bitmap, new CompressedImageCallback(str2, str3), path);
                                } else {
                                    AppLog.debug("dev 不需要压缩,直接上传原图");
                                    PicDanceManager.uploadOriginalPic(str3, str2);
                                }
                            } else {
                                // Files below the size threshold skip decoding and are uploaded as
                                // they are.
                                PicDanceManager.uploadOriginalPic(cropOriginalBean.originalPath, str2);
                            }
                        }
                    }
                    // The failed result is reported whether or not an upload was started.
                    ResultListener resultListener3 = PicDanceManager.resultListener;
                    if (resultListener3 != null) {
                        resultListener3.onResult(picDanceHistoryEntity);
                        return;
                    }
                    return;
                }
                // For a pending task (0 or 50), the next poll is scheduled and the progress is
                // reported.
                PicDanceManager.schedulePoll(str);
                ResultListener resultListener4 = PicDanceManager.resultListener;
                if (resultListener4 != null) {
                    resultListener4.onResult(picDanceHistoryEntity);
                }
            }
        });
    }

    public static void uploadOriginalPic(String str, String str2) {
        String encryptedParams = AttributionManager.getEncryptedParams();
        MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(str);
        RequestBody create = RequestBody.create(file, MediaType.parse("image/*"));
        type.addFormDataPart("file", file.getName(), create);
        type.addFormDataPart("appCode", "YOUR_APP_CODE");
        type.addFormDataPart("param", encryptedParams);
        type.addFormDataPart("taskId", str2);
        DataService.postEnqueue("https://service.example/papp/submitdancetaskoriginalpic", type.build(), new Callback() {
            @Override // okhttp3.Callback
            public final void onFailure(Call call, IOException iOException) {
            }

            @Override // okhttp3.Callback
            public final void onResponse(Call call, Response response) throws IOException {
                androidx.activity.TextLogHelpers.logJoined("dev responseStr=", response.body().string());
            }
        });
    }

    public interface ResultListener {
        void onResult(PicDanceHistoryEntity picDanceHistoryEntity);
    }

    /**
     * Receives a local file path, or the remote url when the download failed.
     */
    public interface VideoPathListener {
        void onVideoPath(String str);
    }
}

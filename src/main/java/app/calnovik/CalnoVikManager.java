/*
 * Follows a picture-to-singing-video task on the server by polling. queryTask posts the task id,
 * and while the status is pending or preprocessing it schedules another query 3 seconds later
 * through a main-thread handler. A failed status looks up the stored source picture for that task
 * and uploads it, shrinking it first when the file is at least 10 MB. A success status downloads
 * the result video into a local cache. These three outcomes also report the task record to
 * taskListener.
 */
package app.calnovik;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.activity.TextLogHelpers;

import com.fentedex.baselib.entities.CropOriginalBean;
import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserBean;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.AttributionManager;
import com.fentedex.baselib.utils.MediaFileUtils;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.libaipicsing.entities.CalnoVikHistoryItemEntity;

import json.JsonObjectWrapper;
import json.JsonParser;
import json.GsonHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * AI图片唱歌-制作管理类
 */
public final class CalnoVikManager {

    /**
     * 监听列表刷新
     */
    public interface OnTaskListener {
        /**
         * Receives the parsed task record after a pending, failed or finished status.
         */
        void onTaskUpdated(CalnoVikHistoryItemEntity history);
    }

    /**
     * 监听视频下载
     */
    public interface OnVideoListener {
        void onVideoReady(String path);
    }

    /**
     * Static and single, so only the last one set gets updates; while null, updates are dropped.
     */
    public static OnTaskListener taskListener;

    /**
     * The manager's shared holder, taken by the history adapter before it loads a cover.
     */
    public static final Holder holder = new Holder();

    public static final class Holder {
    }

    /**
     * Bound to the main looper, so delayed queries start on the main thread; the code checked is
     * the one scheduleQuery posts.
     */
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgTag = msg.what;
            // Messages with any other code are ignored.
            if (msgTag == 11280923) {
                //延时消息，检测列表
                queryTask(msg.obj.toString());
            }
        }
    };

    /**
     * Time in milliseconds when the latest queryTask started.
     */
    public static long lastQueryTime = 0;

    /**
     * 延时查询任务
     */
    public static void scheduleQuery(String taskId) {
        //3秒钟后执行任务
        if (handler != null) {
            // obj carries the task id back to handleMessage, which calls toString on it.
            Message handleMsg = new Message();
            handleMsg.what = 11280923;
            handleMsg.obj = taskId;
            handler.sendMessageDelayed(handleMsg, 3000L);
        }
    }


    /**
     * Maps a remote URL to a cache file named after its file name in the ai_pic_sing/video
     * directory.
     */
    public static String getVideoPath(String path) {
        String fileName = MediaFileUtils.getFileName(path);
        return TextLogHelpers.concat(MediaFileUtils.getTalreViaDir("ai_pic_sing/video"), fileName);
    }

    public static boolean isCachedVideoValid(String path) {
        if (MediaFileUtils.fileExists(path)) {
            long fileLength = MediaFileUtils.getFileLength(path);
            UserBean userBean = UserManage.cachedUser;
            // A file of 1024 bytes or less counts as missing, e.g. 800 bytes fails and 2048
            // passes.
            if (fileLength > 1024) {
                return true;
            }
        }
        return false;
    }

    /**
     * 检测文件是否存在且大小大于0
     *
     * @param path 文件路径
     * @return true，存在，false不存在
     */
    public static boolean isFileExists(String path) {
        // Unlike isCachedVideoValid, any size above 0 passes.
        return MediaFileUtils.fileExists(path) && MediaFileUtils.getFileLength(path) > 0;
    }

    /**
     * 获取视频路径
     *
     * @param entity 视频key
     */
    public static void downloadVideo(CalnoVikHistoryItemEntity entity, OnVideoListener listener) {
        // A valid cache is reported at once, with no download.
        if (isCachedVideoValid(getVideoPath(entity.videoUrl))) {
            //存在缓存
            if (listener != null) {
                listener.onVideoReady(getVideoPath(entity.videoUrl));
            }
            return;
        }
        //不存在先下载
        String cachePath = getVideoPath(entity.videoUrl);
        // A leftover file at the cache path is removed before downloading into it.
        MediaFileUtils.deleteFile(cachePath);

        //开始下载作品
        FileDownParam fileDownParam = new FileDownParam();
        fileDownParam.setOutPath(cachePath);
        fileDownParam.setUrl(entity.videoUrl);
        fileDownParam.setOnFileWriteCallback(new MediaFileUtils.DownloadCallback() {
            @Override
            public void onSuccess(String path) {
                if (listener != null) {
                    listener.onVideoReady(path);
                }
            }

            @Override
            public void onError(String path, FileDownParam fileDownParam) {
                if (listener != null) {
                    // On failure the listener receives the remote URL instead of a local path.
                    listener.onVideoReady(entity.videoUrl);
                }
            }
        });
        MediaFileUtils.downloadWithParam(fileDownParam);
    }


    /**
     * 查询任务
     *
     * @param taskId 任务id
     */
    public static void queryTask(final String taskId) {
        // An empty or null id ends polling here.
        if (TextUtils.isEmpty(taskId)) return;

        lastQueryTime = System.currentTimeMillis();

        if (handler != null) {
            // Clears every queued message and callback on the handler, so a query already waiting
            // to fire is dropped before this one runs.
            handler.removeCallbacksAndMessages(null);
        }

        String url = "https://api.service.example/papp/getsingtask";
        RequestBody requestBody = new FormBody.Builder().add("param", AttributionManager.getEncryptedParams())
                .add("appCode", "talrevia")
                .add("taskId", taskId)
                .build();
        DataService.postEnqueue(url, requestBody, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                scheduleQuery(taskId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();

                JsonObjectWrapper responseObj = JsonParser.parse(responseStr);
                int code = responseObj.getIntValue("code");
                // Code 1 means the result field holds a task record; any other code goes to the
                // else branch below.
                if (code == 1) {
                    String data = responseObj.getString("result");
                    GsonHelper gsonHelper = new GsonHelper();
                    CalnoVikHistoryItemEntity history = gsonHelper.fromJson(CalnoVikHistoryItemEntity.class, data);

                    // Statuses 0 and 50 are still in progress, so polling goes on 3 seconds later
                    // and the interim record is still reported.
                    if (history.taskStatus == 0 || history.taskStatus == 50) {
                        //审核中，预处理中，延迟查询
                        scheduleQuery(taskId);

                        //返回给界面刷新
                        if (taskListener != null) {
                            taskListener.onTaskUpdated(history);
                        }

                    } else if (history.isFail()) {
                        //审核失败
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }

                        // Caps the longer side, whether width or height, at 1024 px.
                        int targetWidth = 1024;

                        boolean needCompress = false;

                        //查询缓存中的原图，大于10M 压缩到1024尺寸上传
                        String filterJsonStr = PrefsUtils.getPrefs().getString("ai_pic_sing_source_pic_path", "");
                        // The stored picture record is used only when it belongs to this task id
                        // and its file still exists; otherwise nothing is uploaded.
                        if (!TextUtils.isEmpty(filterJsonStr)) {
                            GsonHelper gsonHelper1 = new GsonHelper();
                            CropOriginalBean cropBean = gsonHelper1.fromJson(CropOriginalBean.class, filterJsonStr);

                            if (cropBean != null && taskId.equals(cropBean.taskId)) {
                                if (MediaFileUtils.fileExists(cropBean.originalPath)) {
                                    //存在
                                    long fileLength = MediaFileUtils.getFileLength(cropBean.originalPath);
                                    AppLog.debug("dbg fileLength=" + fileLength);
                                    // 10 * 1024 * 1024 is 10485760 bytes; smaller files are
                                    // uploaded at full size.
                                    if (fileLength >= 10 * 1024 * 1024) {
                                        //大于10M,进行压缩上传
                                        // 原图路径
                                        String originPath = cropBean.originalPath;
                                        long timeStart = System.currentTimeMillis();
                                        // 自定义产物目录
                                        String destDir = MediaFileUtils.getTalreViaDir("ai_pic_sing");
                                        Bitmap decodeFile = BitmapFactory.decodeFile(originPath);
                                        Bitmap bitmap = null;
                                        // If decoding fails, needCompress stays false and the
                                        // original file is uploaded.
                                        if (decodeFile != null) {
                                            float width = decodeFile.getWidth();
                                            // Square pictures take the height branch; a picture
                                            // whose longer side is 1024 px or less is not scaled,
                                            // so the original is uploaded.
                                            float height = decodeFile.getHeight();
                                            // 判断哪个边长， 然后对另外的边长进行压缩
                                            if (width > height) {
                                                // 如果宽度大于 1024 就压缩
                                                if (width > targetWidth) {
                                                    // 压缩到1024，对应高度也要处理
                                                    float k = ((float) targetWidth / width);
                                                    // e.g. 4000x3000 gives k = 1024 / 4000 = 0.256 and a
                                                    // height of (int) (3000 * 0.256) = 768.
                                                    int targetHeight = (int) (height * k);
                                                    bitmap = Bitmap.createScaledBitmap(decodeFile, targetWidth, targetHeight, true);
                                                    AppLog.debug("dbg 图片上传 - 宽度设置为 1024，执行压缩高度，压缩后 高度：" + targetHeight);
                                                    needCompress = true;
                                                }
                                            } else {
                                                // 如果高度大于 1024 就压缩
                                                if (height > targetWidth) {
                                                    // e.g. 3000x4000 gives k = 0.256 and a width of 768.
                                                    float k = ((float) targetWidth / height);
                                                    int scaledWidth = (int) (width * k);
                                                    bitmap = Bitmap.createScaledBitmap(decodeFile, scaledWidth, targetWidth, true);
                                                    AppLog.debug("dbg 图片上传 - 高度设置为 1024，执行压缩宽度，压缩后 宽度：" + scaledWidth);
                                                    needCompress = true;
                                                }
                                            }
                                        }

                                        // True only when a scaled bitmap was made.
                                        if (needCompress) {
                                            // 压缩后产物文件路径
                                            String destFileName = timeStart + "." + "jpg";
                                            // The scaled copy is named after the millisecond time
                                            // taken before decoding, plus .jpg, in the ai_pic_sing
                                            // directory.
                                            String destPath = new File(destDir, destFileName).getPath();
                                            // 开始处理
                                            MediaFileUtils.saveBitmapAsync(bitmap, new CompressCallback(taskId, originPath), destPath);

                                        } else {
                                            AppLog.debug("dbg 不需要压缩,直接上传原图");
                                            uploadOriginalPic(originPath, taskId);
                                        }

                                    } else {
                                        uploadOriginalPic(cropBean.originalPath, taskId);
                                    }
                                }
                            }
                        }

                        //返回给界面刷新
                        if (taskListener != null) {
                            taskListener.onTaskUpdated(history);
                        }

                    } else if (history.taskStatus == 100) {
                        //成功，下载视频
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }

                        // With no listener, this call only fills the cache, so a later
                        // downloadVideo for the same URL finds the file.
                        downloadVideo(history, null);

                        //返回给界面刷新
                        if (taskListener != null) {
                            taskListener.onTaskUpdated(history);
                        }

                    }
                } else {
                    // This exact server message ends polling; any other error message schedules
                    // another query.
                    if (responseObj.getString("msg").equals("无法获取任务请稍后重试!")) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                    } else {
                        scheduleQuery(taskId);
                    }
                }
            }
        });
    }

    /**
     * Sends the picture and task id as a multipart form. The response body is only logged, and
     * failures are ignored, so nothing retries the upload.
     */
    public static void uploadOriginalPic(String originPath, String taskId) {

        String url = "https://api.service.example/papp/submitsingtaskoriginalpic";
        String param = AttributionManager.getEncryptedParams();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        File file = new File(originPath);
        // OkHttp reads the file when the request is written, not here.
        RequestBody requestBody = RequestBody.create(file, MediaType.parse("image/*"));
        builder.addFormDataPart("file", file.getName(), requestBody);
        builder.addFormDataPart("appCode", "talrevia");
        builder.addFormDataPart("param", param);
        builder.addFormDataPart("taskId", taskId);

        DataService.postEnqueue(url, builder.build(), new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                TextLogHelpers.logJoined("dbg responseStr=", response.body().string());
            }
        });
    }


}

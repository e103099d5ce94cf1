/*
 * Polls the server until a redraw task finishes and caches result images in a local "redraw"
 * directory. querySchedule sends one request. A failure, a reply code other than 1, or task status
 * 50 calls scheduleQuery, which posts a handler message that runs querySchedule again after 3000
 * ms. Status 100 stops polling, starts caching the image and notifies resultListener; a status
 * above 100 stops polling and notifies. All state is static, so one handler and one listener serve
 * every caller.
 */
package ai.redraw.cache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.entities.aipicredraw.IxnoZaTaskEntity;
import com.fentedex.baselib.mgr.AppContextHolder;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.DbMigrationHelper;
import com.fentedex.baselib.net.DataService;
import com.fentedex.baselib.utils.MediaFileUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.alibaba.fastjson.JSONObject;

public final class IxnoZaManager {

    // Polls the task schedule again when a delayed query message arrives
    public static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10301708) {
                querySchedule(msg.obj.toString());
            }
        }
    };

    public interface RedrawPathListener {
        void onPath(String str);
    }

    public interface RedrawResultListener {
        void onResult(int i, String str, String str2);
    }

    /**
     * Each call queues a new message. querySchedule clears the queue before each request, so a
     * later query cancels any poll still pending.
     */
    public static void scheduleQuery(String str) {
        if (handler != null) {
            Message obtain = new Message();
            obtain.what = 10301708;
            obtain.obj = str;
            handler.sendMessageDelayed(obtain, 3000);
        }
    }

    /**
     * The file name comes from the URL and gets the prefix "photo_" inside the "redraw" directory.
     */
    public static String buildLocalPath(String str) {
        String buildFileNameFromUrl = MediaFileUtils.buildFileNameFromUrl(str);
        return MediaFileUtils.getTalreViaDir("redraw") + "/photo_" + buildFileNameFromUrl;
    }

    /**
     * Opens the shared DAO session on first use, then scans every stored entity. It returns the
     * first one whose taskId equals the argument, or null when none matches.
     */
    public static IxnoZaTaskEntity findRedrawTask(String str) {
        if (DbMigrationHelper.session == null) {
            DbMigrationHelper.session = new com.fentedex.baselib.db.greendao.DaoMaster(
                    android.support.v4.media.DatabaseAndScreenHelpers.openWritableDatabase(AppContextHolder.context)).newSession();
        }
        List<IxnoZaTaskEntity> loadAll = DbMigrationHelper.session.ixnoZaTaskEntityDao.loadAll();
        for (IxnoZaTaskEntity redrawTaskEntity : loadAll) {
            if (redrawTaskEntity.taskId.equals(str)) {
                return redrawTaskEntity;
            }
        }
        return null;
    }

    /**
     * A zero-length file counts as not cached, so an empty leftover file is downloaded again.
     */
    public static boolean isFileCached(String str) {
        return MediaFileUtils.fileExists(str) && MediaFileUtils.getFileLength(str) > 0;
    }

    public static void loadImage(RedrawPathListener redrawPathListener, String str) {
        String localPath;
        // Any string starting with "http", including https URLs, is treated as remote. Other
        // strings are local paths, and a missing local file is reported as "".
        if (str.startsWith("http")) {
            String buildLocalPath = buildLocalPath(str);
            if (isFileCached(buildLocalPath)) {
                if (redrawPathListener != null) {
                    redrawPathListener.onPath(buildLocalPath);
                }
            } else {
                // The stale or empty file is deleted before the download writes to the same path.
                MediaFileUtils.deleteFile(buildLocalPath);
                FileDownParam fileDownParam = new FileDownParam();
                fileDownParam.setOutPath(buildLocalPath);
                fileDownParam.setUrl(str);
                fileDownParam.setOnFileWriteCallback(new RedrawDownloadCallback(redrawPathListener, buildLocalPath));
                MediaFileUtils.downloadWithParam(fileDownParam);
            }
        } else {
            File file = new File(str);
            if (file.exists()) {
                localPath = file.getPath();
            } else {
                localPath = "";
            }
            if (redrawPathListener != null) {
                redrawPathListener.onPath(localPath);
            }
        }
    }

    public static long lastQueryTime = 0;
    /**
     * Single shared listener for every task's final result. It is read when the reply arrives, so
     * the listener set at that moment receives it.
     */
    public static RedrawResultListener resultListener;

    public static void querySchedule(final String str) {
        AppLog.log("dev querySchedule");
        // An empty id sends no request and queues no retry.
        if (!TextUtils.isEmpty(str)) {
            lastQueryTime = System.currentTimeMillis();
            Handler handler2 = handler;
            if (handler2 != null) {
                // Clearing pending messages here stops a direct call from leaving an extra delayed
                // poll queued.
                handler2.removeCallbacksAndMessages((Object) null);
            }
            DataService.getEnqueue("https://api.example/talrevia/query_schedule?taskId=" + str, new Callback() {
                @Override
                public void onFailure(Call call, IOException iOException) {
                    scheduleQuery(str);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    JSONObject json;
                    try {
                        // Unparseable bodies become null, so they fall into the retry path below.
                        json = com.alibaba.fastjson.JSON.parseObject(body);
                    } catch (RuntimeException e) {
                        json = null;
                    }
                    AppLog.log("dev redraw_query_schedule=" + body);
                    // Any response code other than 1, or a reply without one, polls again.
                    Integer code = json == null ? null : json.getInteger("code");
                    if (code == null || code.intValue() != 1) {
                        scheduleQuery(str);
                        return;
                    }
                    JSONObject result = json.getJSONObject("result");
                    int taskStatus = result.getInteger("taskStatus");
                    String imgUrl = result.getString("imgUrl");
                    // Only statuses 50, 100 and above 100 are handled. Any other value, for
                    // example 30, matches no branch, and since the queue was cleared before the
                    // request, polling stops.
                    if (taskStatus == 50) {
                        scheduleQuery(str);
                    } else if (taskStatus > 100) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages((Object) null);
                        }
                        RedrawResultListener redrawResultListener = resultListener;
                        if (redrawResultListener != null) {
                            redrawResultListener.onResult(taskStatus, imgUrl, str);
                        }
                    } else if (taskStatus == 100) {
                        if (handler != null) {
                            handler.removeCallbacksAndMessages((Object) null);
                        }
                        // A null listener makes this only fill the cache. The result listener is
                        // notified without waiting for the download.
                        loadImage((RedrawPathListener) null, imgUrl);
                        RedrawResultListener redrawResultListener = resultListener;
                        if (redrawResultListener != null) {
                            redrawResultListener.onResult(taskStatus, imgUrl, str);
                        }
                    }
                }
            });
        }
    }
}

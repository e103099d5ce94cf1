/*
 * Static helpers that manage app-specific folders under talrevia/, write bitmaps and input streams
 * to files, copy files into the shared gallery or music collections, and turn file, storage and
 * content URIs into local paths. Work that runs in the background goes to one shared cached thread
 * pool returned by getExecutor. The async methods only build a task with the caller's callback and
 * hand it to that pool. Results come back through PathCallback, where an empty string marks
 * failure, through ResultCallback with a success flag, or through DownloadCallback's separate
 * success and error methods.
 */
package com.fentedex.baselib.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.fentedex.baselib.entities.FileDownParam;
import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.pop.PopPermissionTipWindow;

import com.fentedex.baselib.mgr.AppContextHolder;
import files.FileCheck;
import bitmap.BitmapSaveTask;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MediaFileUtils {

    /**
     * Shared pool created lazily and replaced by getExecutor. Every async method in this class
     * submits its work here.
     */
    public static ExecutorService executor;
    /**
     * Holds the storage-permission tip popup most recently shown by saveImageToGallery.
     */
    public static PopPermissionTipWindow permissionTipWindow;

    /**
     * Reports the result of a stream write driven by a FileDownParam. onError hands back the same
     * FileDownParam along with the exception message.
     */
    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onError(String msg, FileDownParam fileDownParam);
    }

    public static String getTalreViaDir(String childDir) {
        // This is app-specific external storage under talrevia/<childDir>, created on first use.
        File file = AppContextHolder.context.getExternalFilesDir("talrevia/" + childDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getPath();
    }

    /**
     * Builds the path without creating the file. For example, fileName "42" gives <external
     * files>/talrevia/ai_pic_sing/pic_42.png, and the folder is created by getTalreViaDir.
     */
    public static String getPicSingPath(String fileName) {
        AppContextHolder.getCurrentActivity();
        return getTalreViaDir("ai_pic_sing").concat(File.separator.concat("pic_" + fileName + ".png"));
    }

    /**
     * Character 46 is '.'. Only an extension after an interior dot is accepted: "clip.mov" gives
     * "mov", while ".hidden", "name." and "name" all fall back to "mp4".
     */
    public static String getVideoExtension(String name) {
        int lastIndexOf = name.lastIndexOf(46);
        return (lastIndexOf <= 0 || lastIndexOf >= name.length() - 1) ? "mp4" : name.substring(lastIndexOf + 1);
    }

    /**
     * Writes JPEG at quality 100 and overwrites any existing file. It returns false for a null
     * bitmap or a null or empty path, and also when opening or writing the stream throws.
     */
    public static boolean saveBitmapAsJpeg(String path, Bitmap bitmap) {
        if (bitmap == null || path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Publishes a local image or audio file to shared storage. On API 29+ this goes through
     * MediaStore. Below 29 the file is copied into a public folder, which needs storage permission
     * first. The toast, when requested, reflects the final result.
     */
    public static boolean saveImageToGallery(Activity context, String path, boolean showToast) {
        boolean saved = true;
        int i = Build.VERSION.SDK_INT;
        // Below API 29, missing write or read permission (-1 is PERMISSION_DENIED) stops the save.
        // If the user has not denied it before, the tip popup is shown and the permission is
        // requested with code 1002. Otherwise only an explanatory dialog appears. In both cases
        // the method returns false and shows no toast.
        if (i < 29 && (context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == -1 || context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == -1)) {
            if (!PrefsUtils.getStorePermissionDenied()) {
                MediaFileUtils.permissionTipWindow = new PopPermissionTipWindow(context);
                MediaFileUtils.permissionTipWindow.showPopupWindow();
                ActivityCompat.requestPermissions(context, ReminderDialogs.storagePermissions, 1002);
            } else {
                ReminderDialogs.showMessageDialog(context, 1002, "请开启手机存储权限，为您提供下载图片功能");
            }
            return false;
        }
        WebView webView = AppInfo.webView;
        if (i >= 29) {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                File file = new File(path);
                String contentType = URLConnection.guessContentTypeFromName(file.getName());
                AppLog.info("获取 contentType = " + contentType);
                // The MIME type guessed from the file name picks the collection. A type containing
                // "audio" goes to the audio collection, and everything else is treated as an
                // image.
                ContentValues values = contentType.contains("audio") ? AppInfo.buildAudioValues(context, file, System.currentTimeMillis()) : AppInfo.buildImageValues(context, file, System.currentTimeMillis());
                Uri insert = contentType.contains("audio") ? contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values) : contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                AppInfo.copyFileToUri(context, contentResolver, file, insert);
                // The values are reused. After the bytes are copied into the new entry, the entry
                // is updated with only is_pending = 0 so that it becomes visible to other apps.
                values.clear();
                values.put("is_pending", 0);
                context.getContentResolver().update(insert, values, null, null);
                // A failure anywhere in this block, including a failed insert or copy, leaves
                // saved false and produces the failure toast.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", insert));
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            }
        } else {
            File srcFile = new File(path);
            String contentType = URLConnection.guessContentTypeFromName(srcFile.getName());
            // Audio goes to Music/<package>/ and everything else to DCIM/<package>/. A null
            // guessed type counts as not audio here.
            File externalStoragePublicDirectory = contentType != null && contentType.contains("audio") ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (!new File(externalStoragePublicDirectory, context.getPackageName() + File.separator).exists()) {
                new File(externalStoragePublicDirectory, context.getPackageName() + File.separator).mkdirs();
            }
            File destFile = new File(externalStoragePublicDirectory, context.getPackageName() + File.separator + srcFile.getName());
            FileInputStream fileInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                fileInputStream = new FileInputStream(srcFile);
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(destFile));
                byte[] buffer = new byte[1024];
                // Copies in 1 KB chunks until read returns a non-positive count. The media scan is
                // then requested with the guessed MIME type.
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read <= 0) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
                MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()}, new String[]{contentType}, new MediaScanListener());
            } catch (Exception e) {
                e.printStackTrace();
                saved = false;
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (showToast) {
            Toast.makeText(context, saved ? "图片已保存至相册" : "图片已失效，请重新生成", Toast.LENGTH_SHORT).show();
        }
        return saved;
    }

    /**
     * Names the output <timestamp millis>.<source extension> inside talrevia/<childDir>. The
     * decoded source and the 10000 argument go to BitmapCompressUtils, which writes the file. The
     * path is returned whether or not that write produced a file.
     */
    public static String saveBitmapToDir(String srcPath, String childDir) {
        AppContextHolder.getCurrentActivity();
        String outputPath = getTalreViaDir(childDir) + "/" + System.currentTimeMillis() + "." + getFileExtension(srcPath);
        BitmapCompressUtils.compressAndSaveToFile(10000, BitmapFactory.decodeFile(srcPath), outputPath);
        return outputPath;
    }

    /**
     * Re-encodes an image as a quality-100 JPEG in talrevia/ai_muscle. An undecodable source
     * reports "" right away.
     */
    public static void compressToMuscleDir(String path, PathCallback callback) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            callback.onPath("");
            return;
        }
        String muscleDir = getTalreViaDir("ai_muscle");
        // The base name is the text before the first dot of the last path segment. For example,
        // "/x/photo.v2.png" gives "photo", so the output is <millis>_photo.jpg.
        String baseName = getFileName(path).split("\\.")[0];
        String outputPath = muscleDir.concat(File.separator).concat(System.currentTimeMillis() + "_" + baseName.concat(".jpg"));
        File outputFile = new File(outputPath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputFile);
            source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onPath("");
        } finally {
            // Only report the output path once the file was opened
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                callback.onPath(outputPath);
            }
        }
    }

    /**
     * A missing file is ignored, and so is the result of delete.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Copies a file unless the destination already exists. Every exit path reports through the
     * optional callback, with "" meaning failure.
     */
    public static void copyFile(String srcPath, String destDir, String destFileName, PathCallback callback) {
        File srcFile = new File(srcPath);
        // A missing source is logged and reported as "" without touching the destination.
        if (!srcFile.exists()) {
            AppContextHolder.getCurrentActivity();
            AppLog.error("原文件不存在！");
            if (callback != null) {
                callback.onPath("");
            }
            return;
        }
        File destFile = new File(destDir, destFileName);
        // An existing destination is not overwritten or compared. Its path is reported as if the
        // copy had just happened.
        if (destFile.exists()) {
            if (callback != null) {
                callback.onPath(destFile.getPath());
            }
            return;
        }
        try {
            // A failure to create the empty file is only logged. Opening the output stream below
            // creates or truncates the file anyway.
            destFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try (FileInputStream fis = new FileInputStream(srcFile);
             FileOutputStream fos = new FileOutputStream(destFile)) {
            byte[] buf = new byte[1024];
            while (true) {
                int read = fis.read(buf);
                if (read == -1) {
                    break;
                }
                fos.write(buf, 0, read);
            }
            // Success is reported once the last chunk is written, before the streams are closed
            // here and again by try-with-resources.
            if (callback != null) {
                callback.onPath(destFile.getPath());
            }
            fis.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPath("");
            }
        }
    }

    /**
     * Replaces any file at path with a quality-100 PNG. The path is reported only after flush
     * succeeded and the stream closed without error. Failures report "".
     */
    public static void saveBitmapAsPng(Bitmap bitmap, PathCallback callback, String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        boolean written = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
            callback.onPath("");
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (written) {
                    callback.onPath(path);
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onPath("");
            }
        }
    }

    /**
     * Runs the save on the shared pool. The BitmapSaveTask receives the path, bitmap and callback,
     * plus a constant mode argument of 1.
     */
    public static void saveBitmapAsync(Bitmap bitmap, PathCallback callback, String outputPath
    ) {
        getExecutor().submit(new BitmapSaveTask(outputPath, bitmap, callback, 1));
    }

    public static void downloadFileFromUrl(
            String url,
            String path,
            PathCallback callback
    ) {
        // The target name joins the last two URL segments. For example, ".../dir/img.png?x=1"
        // becomes "dir_img.png".
        String fileNameFromUrl = buildFileNameFromUrl(url);
        getExecutor().execute(new DownloadTask(url, path, fileNameFromUrl, callback));
    }

    public static void copyFileAsync(String srcPath, String destDir, String destFileName, PathCallback callback) {
        getExecutor().execute(new CopyFileTask(srcPath, destDir, destFileName, callback));
    }

    /**
     * The whole request, including output location and callbacks, travels inside fileDownParam to
     * the pool task.
     */
    public static void downloadWithParam(FileDownParam fileDownParam) {
        getExecutor().execute(new androidx.activity.FileDownloadAndUiActions(7, fileDownParam));
    }

    /**
     * Replaces destDir/fileName with the stream's bytes. Exactly one path report is made, from
     * finally: the file path on success, or "" if deleting, creating or writing threw. The stream
     * itself is not closed here.
     */
    public static void writeStreamToFile(String destDir, String fileName, InputStream inputStream, PathCallback callback) {
        File file = new File(destDir, fileName);
        String path = file.getPath();
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            // The return on end of stream still runs the finally block below, which is where
            // success is reported.
            while (true) {
                int read = inputStream.read(buf);
                if (read != -1) {
                    fos.write(buf, 0, read);
                } else {
                    fos.close();
                    Log.e("zzz", "downloadFileStream:下载成功 ");
                    return;
                }
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = "";
        } finally {
            // The path is reported from finally; a failed write reports "", as the download
            // tasks do.
            if (callback != null) {
                // Reporting is serialized on the callback object, so a callback shared by several
                // pool threads receives one report at a time.
                synchronized (callback) {
                    callback.onPath(path);
                }
            }
        }
    }

    /**
     * Writes the stream to the FileDownParam's output path, overwriting existing content. The
     * DownloadCallback receives onSuccess with the file path on normal completion, or onError with
     * the exception message.
     */
    public static void writeStreamWithProgress(Activity activity, FileDownParam fileDownParam, InputStream inputStream, DownloadCallback downloadCallback) {
        Context context = (Context) new WeakReference<>(activity).get();
        File file = new File(fileDownParam.getOutPath());
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    // Returning here still runs finally. There downloadCallback is still set, so
                    // onSuccess fires with the written path.
                    return;
                }
            }
            }
        } catch (Exception e) {
            AppLog.debug("wdc downloadFileStreamPointPath_msg=" + e.getMessage());
            e.printStackTrace();
            if (downloadCallback != null) {
                downloadCallback.onError(e.getMessage(), fileDownParam);
                // Skip the success callback after an error
                downloadCallback = null;
            }
        } finally {
            // The success log line is written on every exit, including after an error.
            AppLog.debug("wdc downloadFileStreamPointPath_success");
            if (downloadCallback != null) {
                downloadCallback.onSuccess(file.getPath());
            }
        }
    }

    /**
     * Downloads on the shared pool and reports through ResultCallback, which keeps the path even
     * when the flag is false.
     */
    public static void downloadFileAsync(String url, String destDir, String fileName, ResultCallback callback) {
        getExecutor().execute(new ErrorReportingDownloadTask(url, destDir, fileName, callback));
    }

    /**
     * Like writeStreamToFile, but the callback must not be null. It receives the file path
     * together with true after the last byte, or false if any step threw.
     */
    public static void writeStreamWithResult(String destDir, String fileName, InputStream inputStream, ResultCallback callback) {
        File file = new File(destDir, fileName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            while (true) {
                int read = inputStream.read(buf);
                if (read != -1) {
                    fileOutputStream.write(buf, 0, read);
                } else {
                    fileOutputStream.close();
                    Log.e("zzz", "downloadFileStream:下载成功 ");
                    callback.onResult(file.getPath(), true);
                    return;
                }
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(file.getPath(), false);
        }
    }

    /**
     * Overwrites the file at path with the stream. The callback runs from finally with the path on
     * success. On failure it gets "" and an analytics event is logged.
     */
    public static void downloadVideoStream(String path, InputStream inputStream, PathCallback callback) {
        File file = new File(path);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buf = new byte[1024];
            int read;
            while ((read = inputStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, read);
            }
            fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppContextHolder.getCurrentActivity();
            // Failures are logged as an analytics event with the URL-encoded message. The
            // callback then receives an empty string.
            UserManage.logEventWithParam("downloadVideoStreamFail", "&msg=" + AppInfo.urlEncode(e.getMessage()));
            if (callback != null) {
                synchronized (callback) {
                    callback.onPath("");
                }
                // Skip the path report in finally after an error
                callback = null;
            }
        } finally {
            if (callback != null) {
                synchronized (callback) {
                    callback.onPath(file.getPath());
                }
            }
        }
    }

    public static boolean fileExists(String path) {
        return FileCheck.exists(path);
    }

    /**
     * True only for a non-empty path to an existing file strictly longer than bytes. A file of
     * exactly bytes returns false.
     */
    public static boolean isFileLargerThan(String filePath, long bytes) {
        return !TextUtils.isEmpty(filePath) && FileCheck.exists(filePath) && getFileLength(filePath) > bytes;
    }

    /**
     * Relies on File.length, which returns 0 for a missing file.
     */
    public static long getFileLength(String path) {
        return new File(path).length();
    }

    /**
     * Same dot rule as getVideoExtension, but with no fallback. "a.jpg" gives "jpg", and ".env",
     * "a." and "a" give "".
     */
    public static String getFileExtension(String url) {
        int lastIndexOf = url.lastIndexOf(46);
        return (lastIndexOf > 0 && lastIndexOf < url.length() - 1) ? url.substring(lastIndexOf + 1) : "";
    }

    /**
     * Splits on File.separator and keeps the last piece. For example, "a/b/c.png" gives "c.png",
     * and a string without a separator is returned whole.
     */
    public static String getFileName(String url) {
        String[] parts = url.split(File.separator);
        return parts[parts.length - 1];
    }

    public static String buildFileNameFromUrl(String url) {
        if (url.contains("?")) {
            url = url.split("\\?")[0];
        }
        String[] parts = url.split(File.separator + "");
        return (parts[parts.length - 2] + "_" + parts[parts.length - 1]);
    }

    /**
     * A pool that is missing, shut down or terminated is replaced by a new cached pool. Later
     * callers share whichever pool is current.
     */
    public static ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /**
     * The success path is passed as-is. Methods in this class pass "" to signal failure.
     */
    public interface PathCallback {
        void onPath(String path);
    }

    public interface ResultCallback {
        void onResult(String path, Boolean result);
    }

    /**
     * Reads the _data column of the first row. It returns "" when the cursor is null, the result
     * has no rows, or the query throws.
     */
    public static String getDataPath(Activity activity, Uri fileUri) {
        String str = "";
        try {
            int columnIndex;
            Cursor cursor = activity.getContentResolver().query(fileUri, new String[]{"_data"}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    columnIndex = cursor.getColumnIndexOrThrow("_data");
                    str = cursor.getString(columnIndex);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    // Resolves a local file path for file, storage and content (document or media) URIs
    public static String getFilePathByUri(Uri fileUri) {
        // The current activity supplies the content resolver and package manager for the content
        // branches below.
        Activity activity = AppContextHolder.getCurrentActivity();
        String path;
        // file: URIs, and any URI whose path starts with /storage or /external_files, are taken as
        // literal paths and returned without a lookup.
        if ("file".equals(fileUri.getScheme())) {
            path = fileUri.getPath();
        } else if (fileUri.getPath() != null && (fileUri.getPath().startsWith("/storage") || fileUri.getPath().startsWith("/external_files"))) {
            path = fileUri.getPath();
        } else {
            if ("content".equals(fileUri.getScheme())) {
                String lastSegment = "";
                // For a plain content URI that is not a document, the last path segment is used as
                // the _id in the external Files collection. If no row matches, the content is
                // copied into the cache and that copy's path is returned.
                if (!DocumentsContract.isDocumentUri(activity, fileUri)) {
                    String uriPath = fileUri.getPath();
                    if (uriPath != null) {
                        String[] split = uriPath.split("/");
                        lastSegment = split[split.length - 1];
                    }
                    path = MediaQueryHelper.queryFilePath(activity, MediaStore.Files.getContentUri("external"), "_id=?", new String[]{lastSegment});
                    if (path == null) {
                        path = MediaQueryHelper.copyUriToCache(activity, fileUri);
                    }
                } else if ("com.android.externalstorage.documents".equals(fileUri.getAuthority())) {
                    // External storage document ids have the form volume:relative path. Only the
                    // "primary" volume maps to a path under the external storage directory, and
                    // any other volume yields null.
                    String[] split = DocumentsContract.getDocumentId(fileUri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        if (split.length > 1) {
                            path = Environment.getExternalStorageDirectory() + "/" + split[1];
                        } else {
                            path = Environment.getExternalStorageDirectory() + "/";
                        }
                    } else {
                        path = null;
                    }
                } else if ("com.android.providers.downloads.documents".equals(fileUri.getAuthority())) {
                    int enabledSetting = activity.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
                    // Setting 0 or 1 is the default or enabled state. If the downloads provider is
                    // disabled in any other way, no path is resolved.
                    if (enabledSetting == 0 || enabledSetting == 1) {
                        String documentId = DocumentsContract.getDocumentId(fileUri);
                        // A "raw:" document id already carries the file path after the prefix.
                        if (documentId.startsWith("raw:")) {
                            path = documentId.replaceFirst("raw:", "");
                        } else {
                            // A prefixed id keeps only the text after the first colon. A
                            // non-numeric id fails to parse, so the bare public_downloads URI is
                            // queried instead.
                            if (documentId.contains(":")) {
                                String[] split = documentId.split(":");
                                if (split.length > 1) {
                                    documentId = split[1];
                                }
                            }
                            Uri contentUri = Uri.parse("content://downloads/public_downloads");
                            Log.e("cxy", "测试打印Uri: " + fileUri);
                            try {
                                contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(documentId));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            path = MediaQueryHelper.queryFilePath(activity, contentUri, null, null);
                            if (path == null) {
                                // On API 29+ the relative_path column, when present, replaces the
                                // empty prefix in front of the display name. The guessed path is
                                // built under external storage /Download/.
                                String relativePath = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    try (Cursor cursor = activity.getContentResolver().query(fileUri, new String[]{"relative_path"}, null, null, null)) {
                                        if (cursor != null && cursor.moveToFirst()) {
                                            relativePath = cursor.getString(cursor.getColumnIndexOrThrow("relative_path"));
                                        }
                                    }
                                }
                                if (relativePath != null) {
                                    lastSegment = relativePath;
                                }
                                String displayName = null;
                                try (Cursor cursor = activity.getContentResolver().query(fileUri, new String[]{"_display_name"}, null, null, null)) {
                                    if (cursor != null && cursor.moveToFirst()) {
                                        displayName = lastSegment + cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                    }
                                }
                                if (displayName != null) {
                                    path = Environment.getExternalStorageDirectory().toString() + "/Download/" + displayName;
                                    // If the guessed Download path does not exist, a cached copy
                                    // of the content is used. Without a display name the result is
                                    // null.
                                    if (!FileCheck.exists(path)) {
                                        path = MediaQueryHelper.copyUriToCache(activity, fileUri);
                                    }
                                } else {
                                    path = null;
                                }
                            }
                        }
                    } else {
                        path = null;
                    }
                } else if ("com.android.providers.media.documents".equals(fileUri.getAuthority())) {
                    // Media document ids look like type:id. For example, "image:42" queries the
                    // Images collection with _id = 42. Types other than image, video and audio
                    // fall back to the Files collection.
                    String[] split = DocumentsContract.getDocumentId(fileUri).split(":");
                    String type = split[0];
                    path = MediaQueryHelper.queryFilePath(activity,
                            "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Files.getContentUri("external"), "_id=?", new String[]{split[1]});
                    // When the query finds no path, the content is copied to the cache and that
                    // copy's path is used.
                    if (path == null) {
                        path = MediaQueryHelper.copyUriToCache(activity, fileUri);
                    }
                } else {
                    path = null;
                }
            } else {
                path = null;
            }
            Log.e("cxy", "getFilePathByUri_API19获取到的路径为：" + path);
        }
        return path;
    }

    /**
     * Same lookup as getDataPath, but for any Context, and without catching exceptions from the
     * query. A null cursor or empty result still gives "".
     */
    public static String getDataColumn(Context context, Uri uri) {
        String[] projection = {"_data"};  // 定义要查询的列名
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);  // 查询内容提供者
        String filePath = "";  // 默认文件路径

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow("_data");  // 获取 _data 列的索引
                filePath = cursor.getString(columnIndex);  // 获取文件路径
            }
            cursor.close();  // 关闭游标
        }
        return filePath;  // 返回文件路径
    }

}

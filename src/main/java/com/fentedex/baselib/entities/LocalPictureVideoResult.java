/*
 * Carries one local picture or video chosen on the device (name, size, date, content Uri,
 * duration, resolved path and an optional restore path) and can be written to and rebuilt from a
 * Parcel. writeToParcel, readFromParcel and the Parcel constructor all use one field order, so a
 * field added to one must go into the other two at the same position. setNormalImgFilePathFromUri
 * fills filePath from the media store, and getRestoreFilePath falls back to that path when no
 * restore path is set. The name helpers split fileName on dots.
 */
package com.fentedex.baselib.entities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fentedex.baselib.mgr.AppLog;
import com.fentedex.baselib.mgr.TaskManager;

public class LocalPictureVideoResult implements Parcelable {

    public int pId;
    public boolean itemEnter;
    public String fileName;//源视频/图片名称，包括格式
    public String smWordPath;
    public long size;//源视频/图片大小
    public String date;//更新时间
    public Uri uri;//视频/图片uri
    public long duration;//源视频时长
    public String filePath;//视频/图片真实路径
    /**
     * Private so reads go through getRestoreFilePath, which substitutes filePath when this is null
     * or empty.
     */
    private String restoreFilePath;//视频/图片还原存储路径

    public boolean isNotAddBlackStroke;

    public LocalPictureVideoResult() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * 获取文件格式
     *
     * @return file format
     */
    public String getFileFormat() {
        AppLog.log("devmeng getFileFormat file name -> " + fileName);
        // Returns the last dot-separated piece, e.g. "clip.mp4" gives "mp4". A name without a
        // dot is returned whole. fileName must not be null.
        if (fileName.contains(".")) {
            // split drops trailing empty pieces, so "clip." yields ["clip"] and the method returns
            // "clip" rather than an empty format.
            String[] format = fileName.split("\\.");
            return format[format.length - 1];
        } else {
            return fileName;
        }
    }

    /**
     * 获取不带格式的文件名
     *
     * @return file name without format
     */
    public String getFileNameWithoutFormat() {
        AppLog.log("devmeng getFileNameWithoutFormat file name -> " + fileName);
        // Takes the piece before the first dot, so "my.clip.mp4" gives "my", not "my.clip". ".mp4"
        // gives an empty string, and a name with no dot comes back whole; fileName must not be
        // null.
        String[] format = fileName.split("\\.");
        return format[0];
    }

    /**
     * 获取还原路径，未设置时返回 filePath
     */
    public String getRestoreFilePath() {
        // TextUtils.isEmpty treats both null and "" as unset, so an empty restore path also falls
        // back.
        if (TextUtils.isEmpty(restoreFilePath)) {
            return filePath;
        }
        return restoreFilePath;
    }

    /**
     * Overwrites this instance by reading fields in exactly the order writeToParcel writes them;
     * one mismatched read shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        pId = in.readInt();
        itemEnter = in.readByte() != 0;
        fileName = in.readString();
        smWordPath = in.readString();
        size = in.readLong();
        date = in.readString();
        // The Uri needs a class loader to be rebuilt, and readParcelable gives null when a null
        // Uri was written.
        uri = in.readParcelable(Uri.class.getClassLoader());
        duration = in.readLong();
        filePath = in.readString();
        restoreFilePath = in.readString();
        isNotAddBlackStroke = in.readByte() != 0;
    }

    /**
     * Looks up the _data column for the given Uri through the content resolver of TaskManager's
     * context. A missing row, a null column value or any exception makes filePath fall back to
     * uri.getPath(), so filePath is assigned on every way out.
     */
    public void setNormalImgFilePathFromUri(Context context, Uri uri) {
        TaskManager taskManager = TaskManager.getInstance();
        Cursor cursor = null;
        String normalImgFilePath;
        // 通过 _data 列查询真实路径，查询不到时退回 uri 的路径
        try {
            cursor = taskManager.context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider has no _data column, and the
                // catch below turns that into the uri.getPath() fallback.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                normalImgFilePath = cursor.getString(columnIndex);
                if (normalImgFilePath == null) {
                    normalImgFilePath = uri.getPath();
                }
            } else {
                normalImgFilePath = uri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            normalImgFilePath = uri.getPath();
        } finally {
            // Closing in finally releases the cursor whether the query found a row, found nothing
            // or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
        this.filePath = normalImgFilePath;
        AppLog.log("devmeng normalImgFilePath = " + filePath);
    }

    public void setRestoreFilePath(String restoreFilePath) {
        this.restoreFilePath = restoreFilePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pId);
        // Booleans are written as one byte, 1 or 0, and the readers treat any non-zero byte as
        // true.
        dest.writeByte(this.itemEnter ? (byte) 1 : 0);
        dest.writeString(this.fileName);
        dest.writeString(this.smWordPath);
        dest.writeLong(this.size);
        dest.writeString(this.date);
        dest.writeParcelable(this.uri, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.filePath);
        dest.writeString(this.restoreFilePath);
        dest.writeByte(this.isNotAddBlackStroke ? (byte) 1 : 0);
    }

    /**
     * Used by CREATOR; it repeats readFromParcel's field order, so both must change together with
     * writeToParcel.
     */
    public LocalPictureVideoResult(Parcel in) {
        this.pId = in.readInt();
        this.itemEnter = in.readByte() != 0;
        this.fileName = in.readString();
        this.smWordPath = in.readString();
        this.size = in.readLong();
        this.date = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.duration = in.readLong();
        this.filePath = in.readString();
        this.restoreFilePath = in.readString();
        this.isNotAddBlackStroke = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this static field, and the Android framework looks it up to
     * rebuild single instances and arrays.
     */
    public static final Creator<LocalPictureVideoResult> CREATOR = new Creator<LocalPictureVideoResult>() {
        @Override
        public LocalPictureVideoResult createFromParcel(Parcel source) {
            return new LocalPictureVideoResult(source);
        }

        @Override
        public LocalPictureVideoResult[] newArray(int size) {
            return new LocalPictureVideoResult[size];
        }
    };
}

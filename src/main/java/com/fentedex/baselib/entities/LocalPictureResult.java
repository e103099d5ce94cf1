/*
 * Carries one local picture's data (pId, itemEnter, fileName, smWordPath, size, date, imgFilePath
 * and imgUri) between Android components by flattening it to a Parcel and back. writeToParcel,
 * readFromParcel and the Parcel constructor all use the same field order, so the three must change
 * together. setNormalImgFilePathFromUri fills imgFilePath from a Uri, and the two name helpers
 * split fileName on dots.
 */
package com.fentedex.baselib.entities;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.baselib.mgr.VideoManager;

import com.fentedex.baselib.mgr.AppLog;

public class LocalPictureResult implements Parcelable {
    public int pId;

    public boolean itemEnter;

    public String fileName;
    public String smWordPath;
    public long size; //文件大小
    public String date;

    public String imgFilePath;
    public Uri imgUri;

    /**
     * Returns the text after the last dot: "photo.jpg" gives "jpg", "IMG.2024.jpg" gives "jpg". A
     * name without a dot is returned whole. fileName must be non-null.
     */
    public String getFileFormat() {
        AppLog.debug("devlog getFileFormat file name -> " + fileName);
        if (fileName.contains(".")) {
            String[] parts = fileName.split("\\.");
            if (parts.length > 1) {
                return parts[parts.length - 1];
            }
        }

        return fileName;
    }

    /**
     * Keeps the text before the first dot: "IMG.2024.jpg" gives "IMG", ".hidden" gives an empty
     * string, and a name without a dot comes back whole. fileName must be non-null.
     */
    public String getFileNameWithoutFormat() {
        AppLog.debug("devlog getFileNameWithoutFormat file name -> " + fileName);
        return fileName.split("\\.")[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is pId, itemEnter, fileName, smWordPath, size, date, imgUri, imgFilePath.
        // imgUri comes before imgFilePath even though the fields are declared the other way round,
        // and both readers rely on that order.
        dest.writeInt(this.pId);
        // The boolean travels as one byte, 1 or 0, and the readers treat any non-zero byte as
        // true.
        dest.writeByte(this.itemEnter ? (byte) 1 : (byte) 0);
        dest.writeString(this.fileName);
        dest.writeString(this.smWordPath);
        dest.writeLong(this.size);
        dest.writeString(this.date);
        dest.writeParcelable(this.imgUri, flags);
        dest.writeString(this.imgFilePath);
    }

    public void readFromParcel(Parcel source) {
        this.pId = source.readInt();
        this.itemEnter = source.readByte() != 0;
        this.fileName = source.readString();
        this.smWordPath = source.readString();
        this.size = source.readLong();
        this.date = source.readString();
        // Reads the Uri with the class loader that loaded Uri, matching the writeParcelable call
        // on the write side.
        this.imgUri = source.readParcelable(Uri.class.getClassLoader());
        this.imgFilePath = source.readString();
    }

    public LocalPictureResult() {
    }

    public LocalPictureResult(Parcel in) {
        this.pId = in.readInt();
        this.itemEnter = in.readByte() != 0;
        this.fileName = in.readString();
        this.smWordPath = in.readString();
        this.size = in.readLong();
        this.date = in.readString();
        this.imgUri = in.readParcelable(Uri.class.getClassLoader());
        this.imgFilePath = in.readString();
    }

    /**
     * Lets Parcel and Intent code rebuild instances through the Parcel constructor; newArray only
     * allocates, so every slot starts null.
     */
    public static final Parcelable.Creator<LocalPictureResult> CREATOR = new Parcelable.Creator<LocalPictureResult>() {
        @Override
        public LocalPictureResult createFromParcel(Parcel source) {
            return new LocalPictureResult(source);
        }

        @Override
        public LocalPictureResult[] newArray(int size) {
            return new LocalPictureResult[size];
        }
    };


    //通过 _data 列把 uri 转成文件路径，查不到时退回 uri 自身的路径
    public void setNormalImgFilePathFromUri(Context context, Uri uri) {
        VideoManager manager = VideoManager.getInstance(context);
        Cursor cursor = null;
        String path;
        try {
            // The query goes through the content resolver of manager.context, not directly through
            // the context argument.
            cursor = manager.context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // If the result has no _data column, getColumnIndexOrThrow throws, and the catch
                // below turns that into the uri.getPath() fallback.
                int columnIndex = cursor.getColumnIndexOrThrow("_data");
                cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                path = cursor.getString(columnIndex);
                if (path == null) {
                    path = uri.getPath();
                }
            } else {
                path = uri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            path = uri.getPath();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        imgFilePath = path;
        AppLog.debug("devlog normalImgFilePath = " + imgFilePath);
    }
}

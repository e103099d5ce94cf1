/*
 * Describes one local video (name, size, content Uri, duration and path) as a Parcelable.
 * writeToParcel, readFromParcel and the Parcel constructor share one field order that must stay
 * aligned. The name helpers split fileName on dots: the format is the piece after the last dot and
 * the bare name is the piece before the first.
 */
package com.fentedex.baselib.entities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.baselib.mgr.AppLog;

public class LocalVideoEntity  implements Parcelable {

    public int vId;
    public String fileName;//源视频名称，包括格式
    public long size;//源视频大小
    public Uri normalVideoUri;//普通视频uri
    public long duration;//源视频时长
    public String normalVideoPath;//普通视频路径
    public LocalVideoEntity() {

    }

    /**
     * 获取文件格式
     *
     * @return file format
     */
    public String getFileFormat() {
        AppLog.log("devmeng getFileFormat file name -> " + fileName);
        // fileName must not be null. "clip.mp4" gives "mp4", while a name with no dot is returned
        // whole.
        if (fileName.contains(".")) {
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
        // Takes the piece before the first dot, so "a.b.mp4" gives "a".
        String[] format = fileName.split("\\.");
        return format[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vId);
        dest.writeString(this.fileName);
        dest.writeLong(this.size);
        dest.writeParcelable(this.normalVideoUri, flags);
        dest.writeLong(this.duration);
        dest.writeString(this.normalVideoPath);
    }

    /**
     * Overwrites this instance in the order writeToParcel uses (int, String, long, Uri, long,
     * String); a read out of step shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        this.vId = in.readInt();
        this.fileName = in.readString();
        this.size = in.readLong();
        this.normalVideoUri = in.readParcelable(Uri.class.getClassLoader());
        this.duration = in.readLong();
        this.normalVideoPath = in.readString();
    }

    public LocalVideoEntity(Parcel in) {
        this.vId = in.readInt();
        this.fileName = in.readString();
        this.size = in.readLong();
        this.normalVideoUri = in.readParcelable(Uri.class.getClassLoader());
        this.duration = in.readLong();
        this.normalVideoPath = in.readString();
    }

    /**
     * The framework looks this field up to rebuild instances and delegates each one to the Parcel
     * constructor.
     */
    public static final Creator<LocalVideoEntity> CREATOR = new Creator<LocalVideoEntity>() {
        @Override
        public LocalVideoEntity createFromParcel(Parcel source) {
            return new LocalVideoEntity(source);
        }

        @Override
        public LocalVideoEntity[] newArray(int size) {
            return new LocalVideoEntity[size];
        }
    };
}

/*
 * Bundles an audio path, the response fields corpus_no, err_msg, err_no and sn, a list of result
 * strings, and source and target language names, and can travel through a Parcel. writeToParcel,
 * readFromParcel and the Parcel constructor follow one field order that must stay aligned.
 */
package com.fentedex.baselib.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecognizeResult implements Parcelable {
    public String normalAudioPath;//音频地址
    public String corpus_no;
    public String err_msg;
    public int err_no;
    /**
     * A new instance starts with an empty list, but a Parcel read replaces it with what
     * createStringArrayList returns, which is null when a null list was written.
     */
    public List<String> result = new ArrayList<>();
    public String fromLangName;//原始语言
    public String targetLangName;//目标语言
    public String sn;

    public RecognizeResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.normalAudioPath);
        dest.writeString(this.corpus_no);
        dest.writeString(this.err_msg);
        dest.writeInt(this.err_no);
        // writeStringList writes the size first and then each string, and a null list is written
        // as length -1.
        dest.writeStringList(this.result);
        dest.writeString(this.fromLangName);
        dest.writeString(this.targetLangName);
        dest.writeString(this.sn);
    }

    public void readFromParcel(Parcel in) {
        this.normalAudioPath = in.readString();
        this.corpus_no = in.readString();
        this.err_msg = in.readString();
        this.err_no = in.readInt();
        this.result = in.createStringArrayList();
        this.fromLangName = in.readString();
        this.targetLangName = in.readString();
        this.sn = in.readString();
    }

    public RecognizeResult(Parcel in) {
        this.normalAudioPath = in.readString();
        this.corpus_no = in.readString();
        this.err_msg = in.readString();
        this.err_no = in.readInt();
        this.result = in.createStringArrayList();
        this.fromLangName = in.readString();
        this.targetLangName = in.readString();
        this.sn = in.readString();
    }

    /**
     * Lets the framework rebuild instances and arrays through the Parcel constructor.
     */
    public static final Creator<RecognizeResult> CREATOR = new Creator<RecognizeResult>() {
        @Override
        public RecognizeResult createFromParcel(Parcel source) {
            return new RecognizeResult(source);
        }

        @Override
        public RecognizeResult[] newArray(int size) {
            return new RecognizeResult[size];
        }
    };
}

/*
 * Holds configuration for creating videos: inspiration and reference lists, point costs, effects,
 * key-value option lists for scenery, person and two-image modes, and tip videos. The option and
 * tip classes implement Android's Parcelable by hand. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor, CREATOR and readFromParcel read them back in that same order.
 * The outer class and its other nested types hold fields only and have no serialization code of
 * their own.
 */
package com.fentedex.baselib.entities.aiimgvideo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BraraRelConfigResultEntity {
    public List<InspirationListDTO> threePictures;
    /**
     * 参照视频
     */
    public List<IdeaEntity> referenceVideos;
    public List<IdeaEntity> otherTab;
    public int selectPosition;
    public int usePoints;
    public int guruUsePoints;
    public int hdUsePoints;
    public List<Effect> videoEffects;
    public List<Scenery> scenery;
    public List<Person> person;
    public List<TwoImage> twoImage;
    public List<TipVideo> tipVideos;

    public static class IdeaEntity {
        public String labelName;
        public List<InspirationListDTO> inspirationList;
    }

    /**
     * Declared without static, so each Effect is tied to an enclosing BraraRelConfigResultEntity;
     * code outside the outer class creates one as outer.new Effect().
     */
    public class Effect {
        public int id;
        public String code;//模型code
        public String coverImg;
        public String name;
        public String videoUrl;//样例视频
        public int channel;//通道
    }

    public static class Person implements Parcelable {
        public String k;
        public String v;

        public Person() {
        }

        /**
         * Reads v before k, matching writeToParcel; reading them in any other order would swap the
         * two strings.
         */
        public Person(Parcel in) {
            v = in.readString();
            k = in.readString();
        }

        /**
         * Android looks up this static CREATOR field to rebuild Person objects from a Parcel;
         * newArray returns an array of nulls of the given size.
         */
        public static final Creator<Person> CREATOR = new Creator<Person>() {
            @Override
            public Person createFromParcel(Parcel in) {
                return new Person(in);
            }

            @Override
            public Person[] newArray(int size) {
                return new Person[size];
            }
        };

        /**
         * Returns 0 because only strings are written and no file descriptors are flattened.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(v);
            dest.writeString(k);
        }

        /**
         * Refills an existing instance in the same v-then-k order that the constructor uses.
         */
        public void readFromParcel(Parcel source) {
            v = source.readString();
            k = source.readString();
        }


    }

    public static class Scenery implements Parcelable {
        public String k;
        public String v;

        public Scenery() {
        }

        /**
         * Uses the same v-then-k order as Person; keep it in step with writeToParcel below.
         */
        public Scenery(Parcel in) {
            v = in.readString();
            k = in.readString();
        }

        public static final Creator<Scenery> CREATOR = new Creator<Scenery>() {
            @Override
            public Scenery createFromParcel(Parcel in) {
                return new Scenery(in);
            }

            @Override
            public Scenery[] newArray(int size) {
                return new Scenery[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(v);
            dest.writeString(k);
        }

        public void readFromParcel(Parcel source) {
            v = source.readString();
            k = source.readString();
        }


    }

    public static class TwoImage implements Parcelable {
        public String k;
        public String v;

        /**
         * Reads v and then k, mirroring writeToParcel.
         */
        public TwoImage(Parcel in) {
            v = in.readString();
            k = in.readString();
        }

        public TwoImage() {
        }

        public static final Creator<TwoImage> CREATOR = new Creator<TwoImage>() {
            @Override
            public TwoImage createFromParcel(Parcel in) {
                return new TwoImage(in);
            }

            @Override
            public TwoImage[] newArray(int size) {
                return new TwoImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(v);
            dest.writeString(k);
        }

        public void readFromParcel(Parcel source) {
            v = source.readString();
            k = source.readString();
        }


    }

    public static class TipVideo implements Parcelable {
        public String cover;
        public String prompt;
        public String videoUrl;
        public int id;

        /**
         * Reads cover, prompt and videoUrl, then the int id, in the exact order writeToParcel
         * uses. A field added to one side must be added at the same position on the other.
         */
        public TipVideo(Parcel in) {
            cover = in.readString();
            prompt = in.readString();
            videoUrl = in.readString();
            id = in.readInt();
        }

        public TipVideo() {

        }

        public static final Creator<TipVideo> CREATOR = new Creator<TipVideo>() {
            @Override
            public TipVideo createFromParcel(Parcel in) {
                return new TipVideo(in);
            }

            @Override
            public TipVideo[] newArray(int size) {
                return new TipVideo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover);
            dest.writeString(prompt);
            dest.writeString(videoUrl);
            dest.writeInt(id);
        }

        /**
         * Refills this instance in the constructor's order and overwrites all four fields.
         */
        public void readFromParcel(Parcel source) {
            cover = source.readString();
            prompt = source.readString();
            videoUrl = source.readString();
            id = source.readInt();
        }


    }
}

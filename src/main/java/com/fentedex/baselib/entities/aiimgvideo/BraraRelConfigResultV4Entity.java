/*
 * Holds the newer configuration: reference lists split by kind, point and audio costs, effects,
 * key-value options and gameplay entries. Every nested type implements Serializable. Java
 * serialization of this object walks each non-transient field, including list elements, and throws
 * NotSerializableException on any object that is not serializable. getReferenceVideoList gives
 * quick access to the first labelled reference group.
 */
package com.fentedex.baselib.entities.aiimgvideo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses plain Serializable nested classes instead of the Parcelable ones in
 * BraraRelConfigResultEntity.
 */
public class BraraRelConfigResultV4Entity implements Serializable {
    public List<InspirationListDTO> threePictures;
    /**
     * getReferenceVideoList reads only the first group; callers reach later groups through this
     * list directly.
     */
    public List<ReferenceVideo> referenceVideos;
    public List<InspirationListDTO> txtReferenceVideos; //文字参考
    public List<InspirationListDTO> twoReferenceVideos; //双图参考
    public List<InspirationListDTO> oneReferenceVideos; //单图参考
    public List<InspirationListDTO> threeReferenceVideos; //三图参考
    public List<InspirationListDTO> effectsReferenceVideos; //特效参考
    public int selectPosition;
    public int usePoints;
    public int guruUsePoints;
    public int hdUsePoints;
    public int audio5s;
    public int audio10s;
    public List<Effect> videoEffects;
    public List<Scenery> scenery;
    public List<Person> person;
    public List<TwoImage> twoImage;
    public List<Text> text;
    /**
     * attributionVideos below uses the same element type.
     */
    public List<GamePlayVideoEntity> gameplayVideos;//玩法数据
    public List<GamePlayVideoEntity> attributionVideos;

    /**
     * A null or empty referenceVideos gives a new empty list rather than null. Otherwise it
     * returns the inspiration list of the first entry, which may itself be null.
     */
    public List<InspirationListDTO> getReferenceVideoList() {
        if (referenceVideos == null || referenceVideos.isEmpty()) {
            return new ArrayList<>();
        }
        return referenceVideos.get(0).inspirationList;
    }

    public static class ReferenceVideo implements Serializable {
        public String labelName;
        public List<InspirationListDTO> inspirationList;
    }

    /**
     * Describes one gameplay option. Its preImgList is nested two levels deep: a list of groups,
     * each with its own list of image strings.
     */
    public static class GamePlayVideoEntity implements Serializable {
        public int braraRelType; //类型
        public List<PreImgGroupEntity> preImgList;
        public String gameplayCoverUrl;
        public String compressGameplayVideoUrl;
        public int consumerPoints;
        public String gameplayName;
        public int newType;
        public String useEngine;
        public int useEngineType;
        public int styleId;
        public int thirdImgConsumerPoints;//第三张积分
        public int gameplayId;
        public String prompts;
    }

    /**
     * The inner level of GamePlayVideoEntity.preImgList.
     */
    public static class PreImgGroupEntity implements Serializable {
        public List<String> preImgList;
        public int sameId3;
    }

    public static class Effect implements Serializable {
        public int id;
        public String code;//模型code
        public String coverImg;
        public String name;
        public String videoUrl;//样例视频
        public int channel;//通道
    }

    /**
     * Person, Scenery, Text and TwoImage share the same k/v shape but are separate types, so a
     * list of one cannot hold another.
     */
    public static class Person implements Serializable {
        public String k;
        public String v;
    }

    public static class Scenery implements Serializable {
        public String k;
        public String v;
    }

    public static class Text implements Serializable {
        public String k;
        public String v;
    }

    public static class TwoImage implements Serializable {
        public String k;
        public String v;
    }
}

/*
 * Describes one selectable template; type and newType each split on 0 and 1, and any other value
 * makes both matching getters return false.
 */
package com.fentedex.libaipicsing.entities;

public class CalnoVikMkSameEntity {
    public int duraion;
    public int newType;
    public int points;
    public String showUrl;
    public String singCover;
    public String singName;
    public int sort;
    public int type;

    public int id;

    public boolean getIsAnimalType() {
        return type == 0;
    }

    public boolean getIsHumanType() {
        return type == 1;
    }

    public boolean getIsEmojiSing() {
        return newType == 0;
    }

    public boolean getIsNormalPicSing() {
        return newType == 1;
    }

}

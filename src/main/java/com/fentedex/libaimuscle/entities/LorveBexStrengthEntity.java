/*
 * Plain holder pairing a level with an image resource id and a type string, all set in the
 * constructor.
 */
package com.fentedex.libaimuscle.entities;

public class LorveBexStrengthEntity {
    public int level;
    public int imgRes;
    public String strengthType;

    public LorveBexStrengthEntity(int level, int imgRes, String strengthType) {
        this.level = level;
        this.imgRes = imgRes;
        this.strengthType = strengthType;
    }
}

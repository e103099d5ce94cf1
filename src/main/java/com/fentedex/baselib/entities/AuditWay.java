/*
 * Six constants; renaming or reordering them changes what name() and ordinal() return.
 */
package com.fentedex.baselib.entities;

public enum AuditWay {
    Login, Vip, WaterMark, Audit, SecondVipPop,ImgVideo
}

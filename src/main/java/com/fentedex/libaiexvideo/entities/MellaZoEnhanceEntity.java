/*
 * Plain holder for a token string and an image URL string.
 */
package com.fentedex.libaiexvideo.entities;

public class MellaZoEnhanceEntity {

    public String token;

    public String imgUrl;

}

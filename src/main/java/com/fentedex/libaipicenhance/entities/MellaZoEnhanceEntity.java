/*
 * Plain holder for a token string and an image URL.
 */
package com.fentedex.libaipicenhance.entities;

public class MellaZoEnhanceEntity {

    public String token;

    public String imgUrl;

}

/*
 * Serializable pair of a title string and an image string.
 */
package com.fentedex.libmagicpaint.entities;

public class AiMpModelLevelEntity implements java.io.Serializable {
    /** title**/
    public String title;

    /** img**/
    public String img;
}

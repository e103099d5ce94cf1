/*
 * Declares an empty type with no fields or methods.
 */
package com.fentedex.libimgvideo.entities;

public class VideoPlayEntity {
}

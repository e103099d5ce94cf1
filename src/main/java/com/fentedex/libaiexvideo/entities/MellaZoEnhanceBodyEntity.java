/*
 * Plain holder pairing an action string with a list of URL strings.
 */
package com.fentedex.libaiexvideo.entities;

import java.util.List;

public class MellaZoEnhanceBodyEntity {
    public String action;
    public List<String> url;
}

/*
 * Holds four public strings for a catalog entry: sceneKey, icon, intro and tag.
 */
package com.fentedex.baselib.entities;

public class AiVideoCatalogEntity {

    public String sceneKey;
    public String icon;
    public String intro;
    public String tag;

}

package com.fentedex.libpicdance.entities;

import java.io.Serializable;

/**
 * One dance style (template) of the photo dance config. Serializable so a chosen style can be
 * passed between screens ("KEY_DANCE_STYLE_DATA").
 */
public class DanceStyleConfigEntity implements Serializable {

    public int id;
    public String danceName;
    /**
     * Still cover picture of the template.
     */
    public String videoCover;
    /**
     * Moving cover, played in the style lists while an item is fully visible.
     */
    public String videoDynamicCover;
    /**
     * The template video; replaced by the local copy's path once it is downloaded.
     */
    public String url;
    /**
     * Picture the template was made from.
     */
    public String makeFromPicPath;
    /**
     * Whether this style is the chosen one in the style lists.
     */
    public boolean choseState;
}

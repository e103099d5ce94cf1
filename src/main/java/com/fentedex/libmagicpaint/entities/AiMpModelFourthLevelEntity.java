/*
 * Serializable holder for a single list of image address strings.
 */
package com.fentedex.libmagicpaint.entities;

import java.io.Serializable;
import java.util.List;

public class AiMpModelFourthLevelEntity implements Serializable {
    /** img列表**/
    public List<String> imgList;
}

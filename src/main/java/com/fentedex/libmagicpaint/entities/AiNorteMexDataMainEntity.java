/*
 * Holder wrapping a list of titled image groups, one entry per group.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiNorteMexDataMainEntity {
    /** 数据列表**/
    public List<AiNorteMexDataEntity> list;
}

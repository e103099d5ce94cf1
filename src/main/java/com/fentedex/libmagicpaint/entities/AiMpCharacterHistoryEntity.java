/*
 * Data holder pairing a list of character records with a boolean flag.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiMpCharacterHistoryEntity {
    /** 是否还有更多**/
    public boolean next;

    /** 列表数据**/
    public List<AiMpCharacterEntity> figureList;

}

/*
 * Data holder for a list of nested entries, each made of an integer id and a title.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiMpModelSecondLevelEntity {
    /** 二级标签列表**/
    public List<SecondLevelListDTO> secondLevelList;

    public static class SecondLevelListDTO {
        /** id**/
        public int id;

        /** title**/
        public String title;
    }
}

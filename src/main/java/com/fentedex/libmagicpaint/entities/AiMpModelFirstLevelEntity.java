/*
 * Data holder for a list of nested entries, each carrying an integer id, a title string and an
 * icon string.
 */
package com.fentedex.libmagicpaint.entities;

import java.util.List;

public class AiMpModelFirstLevelEntity {
    /** 一级标签列表**/
    public List<FirstLevelListDTO> firstLevelList;

    public static class FirstLevelListDTO {
        /** id**/
        public int id;

        /** title**/
        public String title;

        /** icon**/
        public String icon;
    }
}

package com.fentedex.baselib.entities;

/**
 * One storyboard entry parsed from the chat answer's JSON, kept in BaiDuParam's boardJsonList.
 */
public class BoardJsonBean {
}

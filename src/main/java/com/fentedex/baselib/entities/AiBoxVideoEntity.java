/*
 * Wraps a single public file path string.
 */
package com.fentedex.baselib.entities;

/**
 * ai功能 实体类
 */
public class AiBoxVideoEntity {
    public String filePath;
}

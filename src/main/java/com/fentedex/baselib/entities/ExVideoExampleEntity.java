package com.fentedex.baselib.entities;

/**
 * 视频转绘示例信息。
 */
public class ExVideoExampleEntity {
}

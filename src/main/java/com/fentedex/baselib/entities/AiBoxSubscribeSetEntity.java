package com.fentedex.baselib.entities;

/**
 * 订阅设置状态。
 */
public class AiBoxSubscribeSetEntity {
}

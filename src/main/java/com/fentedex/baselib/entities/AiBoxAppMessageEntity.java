package com.fentedex.baselib.entities;

/**
 * 个人消息列表中的一条消息。
 */
public class AiBoxAppMessageEntity {
}

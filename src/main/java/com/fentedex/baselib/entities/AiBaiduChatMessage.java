package com.fentedex.baselib.entities;

/**
 * 大模型对话上下文中的一条消息。
 */
public class AiBaiduChatMessage {
}

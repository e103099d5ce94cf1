package com.fentedex.baselib.entities;

/**
 * 大模型流式回复中的一段：result 为本段文本，is_end 表示是否为最后一段。
 */
public class AiBaiduChatStreamResult {

    public String result;

    public boolean is_end;
}

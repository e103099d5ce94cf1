/*
 * Holds one streamed result chunk as public fields: status code, clientId, the content text, an
 * isEnd flag and errorMsg.
 */
package com.fentedex.baselib.entities;

public class AiBornApiStreamResult {


    /**
     * 响应状态码
     */
    public int status;

    public String clientId;
    /**
     * 生成写作的内容
     */
    public String content;
    /**
     * 是否最后内容
     */
    public boolean isEnd;


    public String errorMsg;


    public String getContent() {
        return content;
    }


}

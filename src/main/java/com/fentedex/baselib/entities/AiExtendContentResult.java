/*
 * Wraps a response with a code, a message and a result whose only content is a list of recommend
 * strings.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;
import java.util.List;

public class AiExtendContentResult implements Serializable {

    private Integer code;
    private Object msg;
    private ResultBean result;

    public Integer getCode() {
        return code;
    }

    public Object getMsg() {
        // Null is turned into an empty String so callers can call toString() on the result without
        // a null check; the field itself stays null.
        if (msg == null) return "";
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<String> recommend;

        public List<String> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<String> recommend) {
            this.recommend = recommend;
        }
    }
}

package com.fentedex.baselib.entities;

/**
 * OPPO 广告归因查询（/service/oppoaia）的返回：code 为 1 时 result.adtype 为广告类型。
 */
public class OppoAIABean {

    private int code;

    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int adtype;

        public int getAdtype() {
            return adtype;
        }
    }
}

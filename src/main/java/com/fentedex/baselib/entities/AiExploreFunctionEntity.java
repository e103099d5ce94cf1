/*
 * Models a three-level response. The top level has a code and two messages. It holds a list of
 * tabs (ResultBean), each with a name, an icon and a function list. Each function has an aiType
 * and a name. Readers walk getResult(), then getAiFunctionTabVOList() for each tab. No field is
 * initialised, so any list may be null if it was never set. All three levels declare Serializable.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;
import java.util.List;

public class AiExploreFunctionEntity implements Serializable {

    /**
     * Boxed Integer, so getCode() may return null; comparing it with == against an int unboxes it
     * and then throws NullPointerException.
     */
    private Integer code;
    private Object msg;
    private Object enMsg;
    private List<ResultBean> result;

    public Integer getCode() {
        return code;
    }

    public Object getEnMsg() {
        return enMsg;
    }

    public Object getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setEnMsg(Object enMsg) {
        this.enMsg = enMsg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String name;
        private String tabIcon;

        private List<AiFunctionTabVOListBean> aiFunctionTabVOList;

        /**
         * This is the only constructor, so building a tab requires all three values; there is no
         * no-argument constructor.
         */
        public ResultBean(String name, String tabIcon, List<AiFunctionTabVOListBean> aiFunctionTabVOList) {
            this.name = name;
            this.tabIcon = tabIcon;
            this.aiFunctionTabVOList = aiFunctionTabVOList;
        }

        public List<AiFunctionTabVOListBean> getAiFunctionTabVOList() {
            return aiFunctionTabVOList;
        }

        public String getName() {
            return name;
        }

        public String getTabIcon() {
            return tabIcon;
        }

        public void setAiFunctionTabVOList(List<AiFunctionTabVOListBean> aiFunctionTabVOList) {
            this.aiFunctionTabVOList = aiFunctionTabVOList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTabIcon(String tabIcon) {
            this.tabIcon = tabIcon;
        }

        public static class AiFunctionTabVOListBean implements Serializable {

            /**
             * Boxed, so an absent value stays null; unboxing it into an int throws
             * NullPointerException.
             */
            private Integer aiType;
            private String name;

            public Integer getAiType() {
                return aiType;
            }


            public String getName() {
                return name;
            }

            public void setAiType(Integer aiType) {
                this.aiType = aiType;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}

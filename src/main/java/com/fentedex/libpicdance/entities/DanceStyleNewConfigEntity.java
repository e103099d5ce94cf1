package com.fentedex.libpicdance.entities;

import java.io.Serializable;
import java.util.List;

/**
 * The photo dance style config answer: the styles grouped by kind. code 1 means success,
 * otherwise msg says why.
 */
public class DanceStyleNewConfigEntity implements Serializable {

    public int code;
    public Object msg;
    public List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One group of styles with its name.
     */
    public static class ResultBean implements Serializable {

        public String name;
        public List<DanceStyleConfigEntity> styleVOList;

        public String getName() {
            return name;
        }

        public List<DanceStyleConfigEntity> getStyleVOList() {
            return styleVOList;
        }
    }
}

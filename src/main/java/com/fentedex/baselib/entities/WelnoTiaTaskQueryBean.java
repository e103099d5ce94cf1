/*
 * Holds a task query result: an int status and an image URL, with accessors.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;

public class WelnoTiaTaskQueryBean implements Serializable {

    private int status;
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Prints imgUrl before status; a null imgUrl appears as the text null inside quotes.
     */
    @Override
    public String toString() {
        return "WelnoTiaTaskQueryBean{" +
                "imgUrl='" + imgUrl + '\'' +
                ", status=" + status +
                '}';
    }
}

package com.fentedex.baselib.entities;

import java.io.Serializable;

/**
 * Serializable event that carries a message code together with a picture (a local path or an
 * image url), posted when a detail picture is tapped.
 */
public class MessagePictureEvent implements Serializable {
    private int messageCode;
    private String picture;

    public MessagePictureEvent(int messageCode, String picture) {
        this.messageCode = messageCode;
        this.picture = picture;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getPicture() {
        return picture;
    }
}

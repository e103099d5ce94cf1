/*
 * Pairs a message code with a list position as one Serializable object. Both values are set in the
 * constructor and can be changed later through the setters. Because the class is Serializable, any
 * field added later must be serializable too.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;

public class MessageTemplateApplyEvent implements Serializable {
    private int messageCode;
    private int position;

    public MessageTemplateApplyEvent(int messageCode,int position) {
        this.messageCode = messageCode;
        this.position = position;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

package com.fentedex.baselib.entities;

/**
 * One reason offered when a renewal is cancelled: its number in the list and its text.
 */
public class RenewalReasonEntity {

    public int id;

    public String reason;

    public RenewalReasonEntity(int id, String reason) {
        this.id = id;
        this.reason = reason;
    }
}

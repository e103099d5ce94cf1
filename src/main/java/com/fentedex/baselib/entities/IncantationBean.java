package com.fentedex.baselib.entities;

/**
 * 随机灵感咒语（/talrevia/get_incantation）中的一条。
 */
public class IncantationBean {
    public String incantation;
}

package com.fentedex.baselib.entities;

/**
 * 下单接口返回的数据：body 为交给支付渠道的订单信息。
 */
public class Entity {

    public String body;
}

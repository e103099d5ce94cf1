/*
 * Carries a payment type, an integer order id and a body string as public fields.
 */
package com.fentedex.baselib.entities;

public class VipExchangeEntity {

    public String pay_type;
    public int order_id;
    public String body;

}

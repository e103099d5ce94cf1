package com.fentedex.baselib.entities;

/**
 * 会员商品（/talrevia/listgoods）中的一项。price 为售价，oPrice 为原价；isAgreement 为 1 时
 * 购买需同意连续包月协议；periodType 与 period 描述会员周期；points 为赠送的点数。
 */
public class GoodsEntity {

    public int goodsgroupId;

    public float price;

    public float oPrice;

    public int isAgreement;

    public int periodType;

    public int period;

    public int points;

    /**
     * 1 when WeChat pay is switched on for this goods list (read from the first item).
     */
    public int xvPayOnOff;

}

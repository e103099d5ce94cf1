package com.fentedex.baselib.entities;

/**
 * 点数商品（/talrevia/pointslistgoods）中的一项：points 点，售价 price。
 */
public class PointsGoodsEntity {

    public int goodsgroupId;

    public int points;

    public float price;
}

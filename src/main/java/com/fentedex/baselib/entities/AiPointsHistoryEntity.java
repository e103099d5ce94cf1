package com.fentedex.baselib.entities;

/**
 * 点数使用记录（/aibox/points_use_record）中的一条。id 用作下一页的起点。
 */
public class AiPointsHistoryEntity {

    private Integer id;

    private String notes;

    private String date;

    private String changePoints;

    private int balancePoints;

    public Integer getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getDate() {
        return date;
    }

    public String getChangePoints() {
        return changePoints;
    }

    public int getBalancePoints() {
        return balancePoints;
    }
}

/*
 * Serializable holder of subscription payment figures: refund flags, withholding count and total,
 * first amount, recent payment days and contact type flags. All of them are plain public fields
 * with no accessors or checks.
 */
package com.fentedex.baselib.entities;

import java.io.Serializable;

public class TVipResultEntity implements Serializable {
    public int allowRefund;
    public int withholdCount;//扣款次数
    public int offRefund;
    public int firstAmount;
    public int latelyPayDays;//最近天数支付
    public int isAgreement;//是否协议签约
    public int isPhone;//是否手机
    public float withholdTatol;//扣款金额
    public String phoneOrWechat;//微信 手机号
}

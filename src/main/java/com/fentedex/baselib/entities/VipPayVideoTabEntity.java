/*
 * Holds a tab label and a tag resource id as public fields filled by the one constructor.
 */
package com.fentedex.baselib.entities;

public class VipPayVideoTabEntity {
    public String tabName;
    public int tabTagRes;

    public VipPayVideoTabEntity(String tabName, int tabTagRes) {
        this.tabName = tabName;
        this.tabTagRes = tabTagRes;
    }
}

/*
 * Holds a permission's name and reminder text; the one-argument constructor leaves remind null.
 */
package com.fentedex.baselib.entities;

//权限设置实体类
public class PermissionSetEntity {
    public String name;
    public String remind;

    public PermissionSetEntity(String name, String remind) {
        this.name = name;
        this.remind = remind;
    }

    public PermissionSetEntity(String name) {
        this.name = name;
    }
}

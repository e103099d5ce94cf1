package com.fentedex.baselib.entities;

/**
 * Temporary object-storage credentials returned by get_tos_sts.
 */
public class StsResponseEntity {
    public String accessKeyId;
    public String secretAccessKey;
    public String sessionToken;
}

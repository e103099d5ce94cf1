package com.fentedex.baselib.utils;

import com.fentedex.baselib.entities.StsResponseEntity;
import com.fentedex.baselib.net.HttpResult;
import com.google.gson.reflect.TypeToken;

/**
 * Type of the decrypted get_tos_sts reply: an HttpResult carrying StsResponseEntity.
 */
public final class TOSUploadUtils$1 extends TypeToken<HttpResult<StsResponseEntity>> {
}

/*
 * Gson type token for parsing a body as an HttpResult whose result is an ExVideoEntity.
 */
package com.fentedex.libaiexvideo.vm;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.ExVideoEntity;
import com.fentedex.baselib.net.HttpResult;

class AiExVideoViewModel$3$1
        extends TypeToken<HttpResult<ExVideoEntity>> {

}

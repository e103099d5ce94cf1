/*
 * Gson type token for parsing a body as an HttpResult whose result is an ExVideoExampleEntity.
 */
package com.fentedex.libaiexvideo.vm;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.ExVideoExampleEntity;
import com.fentedex.baselib.net.HttpResult;

class AiExVideoViewModel$1$1
        extends TypeToken<HttpResult<ExVideoExampleEntity>> {
}

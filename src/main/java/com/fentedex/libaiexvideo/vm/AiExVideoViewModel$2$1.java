/*
 * Gson type token for parsing a body as an HttpResult with a String result.
 */
package com.fentedex.libaiexvideo.vm;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.net.HttpResult;

class AiExVideoViewModel$2$1
        extends TypeToken<HttpResult<String>> {
}

package com.fentedex.libaiexvideo.vm;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libaiexvideo.entities.MellaZoEnhanceEntity;

/**
 * Captures HttpResult<MellaZoEnhanceEntity> so Gson keeps the nested result type.
 */
class MellaZoEnhanceViewModel$2$1
        extends TypeToken<HttpResult<MellaZoEnhanceEntity>> {
}

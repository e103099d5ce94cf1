package com.fentedex.libaiexvideo.vm;

import com.google.gson.reflect.TypeToken;
import com.fentedex.libaiexvideo.entities.MellaZoQueryEntity;

/**
 * The whole body is parsed as MellaZoQueryEntity, not wrapped in HttpResult.
 */
class MellaZoEnhanceViewModel$3$1
        extends TypeToken<MellaZoQueryEntity> {
}

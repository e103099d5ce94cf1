/*
 * Captures the generic DanceStyleNewConfigEntity type so Gson can deserialize the style config
 * response.
 */
package com.fentedex.libpicdance.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.fentedex.libpicdance.entities.DanceStyleNewConfigEntity;

class CalleDorViewModel$1$1 extends TypeToken<DanceStyleNewConfigEntity> {
    public CalleDorViewModel$1$1() {}
}

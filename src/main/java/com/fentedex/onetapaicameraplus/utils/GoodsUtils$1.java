/*
 * Gson type token capturing GoodsEntity as the target type when deserializing.
 */
package com.fentedex.onetapaicameraplus.utils;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.GoodsEntity;

class GoodsUtils$1 extends TypeToken<GoodsEntity> {
    public GoodsUtils$1() {
    }
}

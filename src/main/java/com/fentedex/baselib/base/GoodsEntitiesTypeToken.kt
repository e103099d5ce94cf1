package com.fentedex.baselib.base

import com.fentedex.baselib.entities.GoodsEntity
import com.google.gson.reflect.TypeToken

/**
 * Gson type of the goods list in a listgoods result.
 */
class GoodsEntitiesTypeToken : TypeToken<MutableList<GoodsEntity>>()

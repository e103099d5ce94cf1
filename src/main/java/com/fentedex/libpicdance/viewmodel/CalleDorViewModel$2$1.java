/*
 * Captures the full generic type HttpResult<List<DanceStyleConfigEntity>> so Gson keeps the list
 * element type when parsing.
 */
package com.fentedex.libpicdance.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.net.HttpResult;
import com.fentedex.libpicdance.entities.DanceStyleConfigEntity;

import java.util.List;

class CalleDorViewModel$2$1 extends TypeToken<HttpResult<List<DanceStyleConfigEntity>>> {
    public CalleDorViewModel$2$1() {}
}

/*
 * Gson type token carrying the generic List<IncantationBean> type for deserialising lists.
 */
package com.fentedex.baselib.mgr;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.IncantationBean;

import java.util.List;

class IncantationBeanListToken extends TypeToken<List<IncantationBean>> {
    public IncantationBeanListToken() {}
}

/*
 * Captures HttpResult<ExVideoEntity> with its generic argument as a runtime Type for Gson.
 */
package com.fentedex.baselib.presenters;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.ExVideoEntity;
import com.fentedex.baselib.net.HttpResult;

class ExchangeVideoPresenter$3$1 extends TypeToken<HttpResult<ExVideoEntity>> {

}

/*
 * Captures HttpResult<String> as a runtime Type, keeping its generic argument for Gson.
 */
package com.fentedex.baselib.presenters;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.net.HttpResult;

class ExchangeVideoPresenter$2$1 extends TypeToken<HttpResult<String>> {

}

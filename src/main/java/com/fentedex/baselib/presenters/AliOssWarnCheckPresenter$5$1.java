/*
 * Captures the WarnCheckEntity type so Gson can deserialize into it.
 */
package com.fentedex.baselib.presenters;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.WarnCheckEntity;

class AliOssWarnCheckPresenter$5$1 extends TypeToken<WarnCheckEntity> {

}

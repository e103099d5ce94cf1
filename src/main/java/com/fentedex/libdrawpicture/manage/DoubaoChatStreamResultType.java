/*
 * Captures AiDoubaoChatApiStreamResult as a Gson TypeToken for fromJson calls.
 */
package com.fentedex.libdrawpicture.manage;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.AiDoubaoChatApiStreamResult;

class DoubaoChatStreamResultType extends TypeToken<AiDoubaoChatApiStreamResult> {
}

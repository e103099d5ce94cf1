/*
 * Empty anonymous TypeToken subclass that keeps AiBornApiStreamResult as its type, so Gson can
 * read that type when parsing each stream chunk.
 */
package com.fentedex.baselib.mgr;

import com.google.gson.reflect.TypeToken;
import com.fentedex.baselib.entities.AiBornApiStreamResult;

class AiScriptFunctionManage$1$1 extends TypeToken<AiBornApiStreamResult> {
    public AiScriptFunctionManage$1$1() {
    }
}

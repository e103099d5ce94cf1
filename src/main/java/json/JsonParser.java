/*
 * Parses text with fastjson into a JsonObjectWrapper, or returns null when fastjson gives null,
 * and writes objects out with a new Gson on each call.
 */
package json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

/**
 * JSON 文本与对象互转。解析成 JsonObjectWrapper 使用 fastjson；对象转文本使用 Gson，
 * 与 GsonHelper 读回时的字段规则一致。
 */
public final class JsonParser {

    public static JsonObjectWrapper parse(String json) {
        JSONObject obj = JSON.parseObject(json);
        return obj == null ? null : new JsonObjectWrapper(obj);
    }

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}

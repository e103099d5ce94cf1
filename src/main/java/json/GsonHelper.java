/*
 * Wraps one Gson instance for converting between objects and JSON text. Both fromJson overloads
 * rethrow Gson's JsonParseException as ParseFailedException; toJson calls Gson directly.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson 的简单封装：对象与JSON文本互转。解析失败抛出 ParseFailedException。
 */
public final class GsonHelper {

    public final Gson gson = new Gson();

    public <T> T fromJson(Class<T> clazz, String json) {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new ParseFailedException(e);
        }
    }

    /**
     * Takes a Type so generic targets such as lists keep their element type.
     */
    public <T> T fromJson(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new ParseFailedException(e);
        }
    }

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }
}

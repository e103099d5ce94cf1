/*
 * Extends fastjson's JSONObject with an int getter and a getter for child objects, so nested reads
 * keep these helpers.
 */
package json;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * fastjson 的 JSONObject，补充按 int 读取和读取子对象的便捷方法。
 */
public class JsonObjectWrapper extends JSONObject {

    public JsonObjectWrapper() {
        super();
    }

    public JsonObjectWrapper(Map<String, Object> map) {
        super(map);
    }

    /**
     * 缺少该字段时返回 0
     */
    public int getInt(String key) {
        return getIntValue(key);
    }

    /**
     * 缺少该字段时返回 null
     */
    public JsonObjectWrapper getObject(String key) {
        // Each call returns a new wrapper around the child object.
        JSONObject obj = getJSONObject(key);
        return obj == null ? null : new JsonObjectWrapper(obj);
    }
}

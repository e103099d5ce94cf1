/*
 * Gson factory that returns its map adapter for exactly one full TypeToken and null for anything
 * else.
 */
package gson.adapters;

import com.aliyun.teautil.MapTypeAdapter;
import com.google.gson.reflect.TypeToken;

import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

/**
 * 单类型工厂
 */
public final class SingleTypeFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final TypeToken typeToken;

    public SingleTypeFactory(TypeToken type, MapTypeAdapter adapter) {
        this.typeToken = type;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // TypeToken equality compares the whole generic type, so Map<String,Object> and
        // Map<String,String> are told apart.
        return typeToken.equals(this.typeToken) ? this.adapter : null;
    }
}

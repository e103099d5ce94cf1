/*
 * Gson factory that hands out one fixed adapter for a single class and declines every other type.
 */
package gson.adapters;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * 精准类型工厂
 */
public final class ExactClassFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class rawType;

    public ExactClassFactory(Class rawType, TypeAdapter adapter) {
        this.rawType = rawType;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // The == test on the raw class means subclasses and supertypes never match, while any
        // generic form of rawType does. Returning null lets Gson ask the next registered factory.
        return typeToken.getRawType() == this.rawType ? this.adapter : null;
    }

    @Override
    public String toString() {
        // Builds a description such as Factory[type=java.lang.String,adapter=...] from the class
        // name and the adapter's own toString.
        StringBuilder d = new StringBuilder("Factory[type=");
        d.append(rawType.getName());
        d.append(",adapter=");
        d.append(this.adapter);
        d.append("]");
        return d.toString();
    }
}

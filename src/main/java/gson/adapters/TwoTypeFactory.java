/*
 * Gson factory that shares one adapter between two classes, matched by identity of the raw type.
 * Any other type gets null, so Gson keeps searching.
 */
package gson.adapters;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * 两个类型工厂
 */
public final class TwoTypeFactory implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class typeOne;
    public final Class typeTwo;

    public TwoTypeFactory(Class typeOne, Class typeTwo, TypeAdapter adapter) {
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        // Only the two exact classes match. A subclass of either one falls through to other
        // factories.
        return (rawType == this.typeOne || rawType == this.typeTwo) ? this.adapter : null;
    }

    @Override
    public String toString() {
        // The description names typeTwo before typeOne. For typeOne A and typeTwo B it reads
        // Factory[type=B+A,adapter=...].
        StringBuilder d = new StringBuilder("Factory[type=");
        d.append(this.typeTwo.getName());
        d.append("+");
        d.append(this.typeOne.getName());
        d.append(",adapter=");
        d.append(this.adapter);
        d.append("]");
        return d.toString();
    }
}

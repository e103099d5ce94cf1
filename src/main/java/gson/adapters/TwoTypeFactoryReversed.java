/*
 * Gson factory that gives one holder adapter to two classes, matched by identity of the raw type,
 * and null to every other type.
 */
package gson.adapters;

import com.google.gson.reflect.TypeToken;

import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;

/**
 * 两个类型工厂 - 反转
 */
public final class TwoTypeFactoryReversed implements TypeAdapterFactory {
    public final TypeAdapter adapter;
    public final Class typeOne;
    public final Class typeTwo;

    /**
     * Only a HolderAdapter is accepted as the shared adapter.
     */
    public TwoTypeFactoryReversed(Class typeOne, Class typeTwo, HolderAdapter adapter) {
        this.typeOne = typeOne;
        this.typeTwo = typeTwo;
        this.adapter = adapter;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        return (rawType == this.typeOne || rawType == this.typeTwo) ? this.adapter : null;
    }

    @Override
    public String toString() {
        // Lists typeOne before typeTwo, e.g. Factory[type=A+B,adapter=...], the reverse of
        // TwoTypeFactory's order.
        StringBuilder d = new StringBuilder("Factory[type=");
        d.append(this.typeOne.getName());
        d.append("+");
        d.append(this.typeTwo.getName());
        d.append(",adapter=");
        d.append(this.adapter);
        d.append("]");
        return d.toString();
    }
}

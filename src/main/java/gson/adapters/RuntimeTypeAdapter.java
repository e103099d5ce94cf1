/*
 * Wraps the adapter for a declared type so that writing can switch to the adapter for the value's
 * actual class, while reading always goes through the wrapped delegate. write asks gson for the
 * runtime type's adapter and chooses between the two by checking which of them is reflective.
 */
package gson.adapters;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import gson.Gson;
import gson.TypeAdapter;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 运行类型适配器
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(Gson context, TypeAdapter<T> typeAdapter, Type type) {
        this.gson = context;
        this.delegate = typeAdapter;
        this.type = type;
    }

    @Override
    public T read(JsonReader reader) {
        return delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, T obj) {
        TypeAdapter typeAdapter = delegate;
        Type runtimeType = type;
        // Only a plain class or a type-variable declaration is replaced by obj.getClass().
        // Parameterized declarations and null values keep the declared type.
        if (obj != null && (runtimeType instanceof Class || (runtimeType instanceof TypeVariable))) {
            runtimeType = obj.getClass();
        }
        // This is a reference comparison: a String value declared as String yields the same Class
        // object, so no lookup happens.
        if (runtimeType != type) {
            TypeAdapter<?> runtimeAdapter = gson.getAdapter(TypeToken.get(runtimeType));
            // A reflective runtime adapter wins only if the declared chain, once unwrapped, is
            // reflective too. For example, a custom Animal adapter is kept for a Dog value whose
            // own adapter is reflective.
            if ((runtimeAdapter instanceof ReflectiveAdapters.ReflectiveAdapter)) {
                // 声明类型的适配器不是反射适配器时，优先使用声明类型的适配器
                TypeAdapter current = delegate;
                while (current instanceof DelegatingAdapter) {
                    TypeAdapter next = ((DelegatingAdapter) current).getDelegate();
                    // Stops on a self-returning delegate so the unwrapping can't loop forever.
                    if (next == current) {
                        break;
                    }
                    current = next;
                }
                typeAdapter = current instanceof ReflectiveAdapters.ReflectiveAdapter ? runtimeAdapter : typeAdapter;
            } else {
                typeAdapter = runtimeAdapter;
            }
        }
        typeAdapter.write(writer, obj);
    }
}

package meltelin;

import java.lang.reflect.Modifier;

/**
 * 类型解决者: makes an instance of a type without running its constructor. MethodResolver and
 * IndexedMethodResolver each call a static factory method found by reflection.
 */
public abstract class TypeResolver {

    public abstract <T> T resolve(Class<T> type);

    /** Only a concrete class can be made: an interface or an abstract class is refused. */
    static void validate(Class<?> type) {
        int modifiers = type.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }
}

/*
 * Builds an instance by reflectively calling a fixed static method with the requested class and
 * Object.class after validation, casting the result unchecked and rethrowing any Throwable
 * undeclared.
 */
package meltelin;

import java.lang.reflect.Method;

/**
 * 以 (类型, Object.class) 调用静态方法来构造实例的类型解决者
 */
public final class MethodResolver extends TypeResolver {
    public final Method       method;     // 被调用的静态方法

    public MethodResolver(Method $method) {
        method = $method;
    }

    @Override
    public final <T> T resolve(Class<T> $type) {
        try {
            TypeResolver.validate($type);
            // The receiver is null because the method is static.
            return (T) method.invoke(null, $type, Object.class);
        }
        catch (Throwable $error) {
            throw sneakyThrow($error);
        }
    }

    // 不经声明地重新抛出异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

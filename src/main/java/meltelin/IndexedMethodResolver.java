/*
 * Builds an instance of the requested class by calling a fixed static method through reflection,
 * passing that class and the stored integer, after the base class validates the class.
 */
package meltelin;

import java.lang.reflect.Method;

/**
 * 以 (类型, 下标) 调用静态方法来构造实例的类型解决者
 */
public final class IndexedMethodResolver extends TypeResolver {
    public final Method       method;     // 被调用的静态方法
    public final int          index;      // 传入的下标

    public IndexedMethodResolver(Method $method, int $index) {
        method  = $method;
        index   = $index;
    }

    @Override
    public final <T> T resolve(Class<T> $type) {
        try {
            TypeResolver.validate($type);
            return (T) method.invoke(null, $type, index);
        }
        catch (Throwable $error) {
            // Rethrows without wrapping or declaring, so a failure inside the target method
            // surfaces as the InvocationTargetException from invoke.
            throw sneakyThrow($error);
        }
    }

    // 不经声明地重新抛出异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

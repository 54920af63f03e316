/*
 * Invokes the first static method declared on owner that has the given name and argument count,
 * lifting access checks so that private methods work too. An exception the method throws becomes
 * the cause of an AssertionError, so the test fails with the method's own error.
 */
package us.zoom.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Calls a static method by name and argument count, private or not, as native code does through JNI.
 */
public final class JniCall {

    private JniCall() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(Class<?> owner, String name, Object... args) {
        // Only methods declared on owner itself are searched, not inherited ones. Overloads with
        // the same count are told apart only by getDeclaredMethods order.
        for (Method method : owner.getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length
                    && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                try {
                    // The receiver is null because the method is static. A primitive result comes
                    // back boxed, and the unchecked cast is checked only where the caller assigns
                    // it.
                    return (T) method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw new AssertionError(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        // Reached when no static method matches both the name and the argument count.
        throw new AssertionError("no static " + owner.getSimpleName() + "." + name);
    }
}

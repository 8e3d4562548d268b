/*
 * Static helpers that return the value when it is non-null and otherwise throw a
 * NullPointerException carrying a message, plus one that always throws for an unset lateinit
 * property. Several public names are aliases that delegate to the parameter check or the
 * expression check, so they behave identically. Only the parameter check inspects the stack, to
 * name the calling method in its message.
 */
package unnamed;

import kotlin.UninitializedPropertyAccessException;

/**
 * The null checks that Kotlin code compiled to Java makes: a null parameter, expression or value
 * throws NullPointerException naming it, as kotlin.jvm.internal.Intrinsics does.
 */
public final class NullChecks {

    private NullChecks() {
    }

    /**
     * Unlike requireNonNull, this throws with no message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw parameterIsNull(paramName);
        }
    }

    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    /**
     * Skips frames from index 1 while they belong to NullChecks, so the first frame outside this
     * class names the caller, giving for example "method example.Foo.bar, parameter id". If every
     * frame is inside this class, the caller part is empty.
     */
    private static NullPointerException parameterIsNull(String paramName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        int i = 1;
        while (i < trace.length && NullChecks.class.getName().equals(trace[i].getClassName())) {
            i++;
        }
        String caller = i < trace.length ? trace[i].getClassName() + "." + trace[i].getMethodName() : "";
        return new NullPointerException("Parameter specified as non-null is null: method " + caller + ", parameter " + paramName);
    }
}

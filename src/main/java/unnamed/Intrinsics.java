/*
 * Delegates each static method straight to kotlin.jvm.internal.Intrinsics or TypeIntrinsics with
 * the same arguments and adds no logic of its own. The one-letter methods are aliases, each
 * calling the same runtime method as a long-named twin; g and h both map to checkNotNullParameter.
 * The class holds no state.
 */
package unnamed;

/**
 * kotlin.jvm.internal.Intrinsics under the short method names that the shrunk code calls
 * (c, e, f, g, h, w) as well as the long ones; every method hands the work to the Kotlin runtime's
 * Intrinsics.
 */
public final class Intrinsics {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private Intrinsics() {
    }

    /**
     * A null first argument equals only a null second one; otherwise the result comes from
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Compares a boxed value with a primitive one; a null first argument always gives false.
     */
    public static boolean areEqual(Double first, double second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Float first, float second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** areEqual. */
    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Throws NullPointerException when object is null and does nothing otherwise.
     */
    public static void checkNotNull(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void checkNotNull(Object object, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object, message);
    }

    /** checkNotNull. */
    public static void e(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    /**
     * When value is null, the exception message quotes the expression text that produced it.
     */
    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullExpressionValue. */
    public static void f(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * When value is null, the exception names paramName.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullParameter. */
    public static void g(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** checkNotNullParameter. */
    public static void h(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Always throws, reporting that the named property was read before it was initialized.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void w(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * A null self or other is rendered as the text "null", as Java string concatenation does.
     */
    public static String stringPlus(String self, Object other) {
        return kotlin.jvm.internal.Intrinsics.stringPlus(self, other);
    }

    /**
     * Throws ClassCastException when a non-null object is not a function taking arity arguments;
     * null passes through unchanged.
     */
    public static Object beforeCheckcastToFunctionOfArity(Object object, int arity) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(object, arity);
    }

    /**
     * Throws ClassCastException when the object is marked as a read-only Kotlin list; otherwise it
     * is returned as a List.
     */
    public static java.util.List asMutableList(Object object) {
        return kotlin.jvm.internal.TypeIntrinsics.asMutableList(object);
    }
}

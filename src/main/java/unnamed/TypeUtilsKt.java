/*
 * Turns a Kotlin class reference into its Java Class. toWrapperClass also swaps primitive classes
 * for their boxed types, for example Int::class maps to int and then to Integer. Both read the
 * Java class through ClassBasedDeclarationContainer, so a KClass that does not implement it fails
 * the cast with ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

public final class TypeUtilsKt {
    public static final <T> Class<T> toWrapperClass(KClass<T> type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class clazz = ((ClassBasedDeclarationContainer) type).getJClass();
        // Non-primitive classes are returned unchanged. The cases cover all nine names Java uses
        // for primitive classes, including void, so the default branch keeps the class as it is.
        if (clazz.isPrimitive()) {
            switch (clazz.getName()) {
                case "int": {
                    clazz = Integer.class;
                    break;
                }
                case "float": {
                    clazz = Float.class;
                    break;
                }
                case "char": {
                    clazz = Character.class;
                    break;
                }
                case "void": {
                    clazz = Void.class;
                    break;
                }
                case "boolean": {
                    clazz = Boolean.class;
                    break;
                }
                case "byte": {
                    clazz = Byte.class;
                    break;
                }
                case "long": {
                    clazz = Long.class;
                    break;
                }
                case "short": {
                    clazz = Short.class;
                    break;
                }
                case "double": {
                    clazz = Double.class;
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return clazz;
    }

    /**
     * No boxing is done here, so Int::class gives the primitive int class.
     */
    public static final <T> Class<T> toJavaClass(KClass<T> type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Class<T> clazz = (Class<T>) ((ClassBasedDeclarationContainer) type).getJClass();
        return clazz;
    }
}

/*
 * Maps Kotlin's JVM reference objects to reflection interfaces. Function and property references
 * are returned as they are, typed as the matching K-interface, while classes and packages are
 * wrapped in new ClassReference and PackageReference objects. Every method is open, so a subclass
 * can replace any mapping.
 */
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

@Suppress("UNUSED")
open class ReflectionFactory {
    open fun createKotlinClass(javaClass: Class<*>): KClass<*> =
        ClassReference(javaClass)

    open fun function(f: FunctionReference): KFunction<*> =
        f

    open fun property0(p: PropertyReference0): KProperty0<*> =
        p

    open fun mutableProperty0(p: MutablePropertyReference0): KMutableProperty0<*> =
        p

    open fun property1(p: PropertyReference1): KProperty1<*, *> =
        p

    open fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> =
        p

    open fun property2(p: PropertyReference2): KProperty2<*, *, *> =
        p

    open fun mutableProperty2(p: MutablePropertyReference2): KMutableProperty2<*, *, *> =
        p

    open fun c(jClass: Class<*>, moduleName: String): KDeclarationContainer =
        PackageReference(jClass, moduleName)

    /**
     * Uses the first interface the class declares, with generics. A class that declares no
     * interface makes the index throw.
     */
    open fun j(cb: FunctionBase<*>): String {
        // strips the package of the implemented function interface, e.g. "Function1<...>"
        val name: String = cb.javaClass.genericInterfaces[0].toString()
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>", and a name without the prefix comes back
        // unchanged.
        return if (name.startsWith(FUNCTIONS_PREFIX))
            name.substring(FUNCTIONS_PREFIX.length)
        else
            name
    }

    /**
     * Lambda is a FunctionBase, so a lambda gets the same name that j gives.
     */
    open fun k(lambda: Lambda<*>): String =
            j(lambda)

    companion object {
        const val FUNCTIONS_PREFIX = "kotlin.jvm.functions."
    }
}

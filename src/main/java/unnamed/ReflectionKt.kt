/*
 * Offers Java-callable static entry points that turn Kotlin function, property, class and lambda
 * references into reflection objects. Every KotlinReflection method only delegates to one shared
 * ReflectionFactory, chosen once when this file's properties are initialised: the full
 * implementation when its class can be loaded and created, otherwise the basic ReflectionFactory.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

/**
 * Reflection factory used to create reflection objects such as [KFunction] or [KClass].
 *
 * The full implementation is loaded by class name when it is available;
 * otherwise the basic [ReflectionFactory] is used.
 */
private val reflectionFactory: ReflectionFactory = try {
// The cast throws ClassCastException when the loaded class is not a ReflectionFactory, which the
// first catch turns into the fallback.
Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
} catch (e: ClassCastException) {
// Each of the four caught failures yields null, so the elvis operator picks the basic factory; any
// other exception propagates out of initialisation.
null
} catch (e: ClassNotFoundException) {
null
} catch (e: InstantiationException) {
null
} catch (e: IllegalAccessException) {
null
} ?: ReflectionFactory()

private val emptyKClassArray = emptyArray<KClass<Any>>()

object KotlinReflection {
// @JvmStatic gives each member a real static method, so Java code can call
// KotlinReflection.getKotlinClass(...) without going through INSTANCE.
@JvmStatic
fun functionOf(reference: FunctionReference): KFunction<*> = reflectionFactory.function(reference)

@JvmStatic
fun getKotlinClass(c: Class<*>): KClass<*> = reflectionFactory.getOrCreateKotlinClass(c)

@JvmStatic
fun getKotlinPackage(c: Class<*>): KDeclarationContainer = reflectionFactory.getOrCreateKotlinPackage(c, "")

@JvmStatic
fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = reflectionFactory.mutableProperty0(reference)

@JvmStatic
fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = reflectionFactory.mutableProperty1(reference)

@JvmStatic
fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> = reflectionFactory.mutableProperty2(reference)

@JvmStatic
fun property0(reference: PropertyReference0): KProperty0<*> = reflectionFactory.property0(reference)

@JvmStatic
fun property1(reference: PropertyReference1): KProperty1<*, *> = reflectionFactory.property1(reference)

@JvmStatic
fun property2(reference: PropertyReference2): KProperty2<*, *, *> = reflectionFactory.property2(reference)

// renderType and renderLambdaToString both call the factory's renderLambdaToString; they differ
// only in accepting any FunctionBase or just a Lambda.
@JvmStatic
fun renderType(function: FunctionBase<*>): String = reflectionFactory.renderLambdaToString(function)

@JvmStatic
fun renderLambdaToString(lambda: Lambda<*>): String = reflectionFactory.renderLambdaToString(lambda)

}

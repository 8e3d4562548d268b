/*
 * Finds the Java module name of a continuation's class through reflection, so the code still loads
 * on runtimes without the module API. The three Method handles are looked up once and cached. If
 * any lookup throws, a shared fallback is cached instead, and every later call returns null
 * without retrying.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Method

import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal object ModuleNameResolver {
    private var cachedModuleInfo: ModuleInfo? = null
    private val fallbackModuleInfo = ModuleInfo(null, null, null)
    private fun resolveModuleInfo(continuation: BaseContinuationImpl): ModuleInfo {
        var info = try {
            val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
            val moduleClass = continuation.javaClass.classLoader.loadClass("java.lang.Module")
            val getDescriptorMethod = moduleClass.getDeclaredMethod("getDescriptor")
            val moduleDescriptorClass = continuation.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
            val getNameMethod = moduleDescriptorClass.getDeclaredMethod("name")
            ModuleInfo(getModuleMethod, getDescriptorMethod, getNameMethod)
        } catch (e: Exception) {
            fallbackModuleInfo
        }
        cachedModuleInfo = info
        return info
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val moduleInfo = cachedModuleInfo ?: resolveModuleInfo(continuation)
        // An identity check against the fallback means the lookups failed, so there is no module
        // name to read.
        if (moduleInfo === fallbackModuleInfo) return null
        val module = moduleInfo.getModuleMethod?.invoke(continuation.javaClass) ?: return null
        val descriptor = moduleInfo.getDescriptorMethod?.invoke(module) ?: return null
        // A null at any step, or a name that is not a String, yields null.
        return moduleInfo.getNameMethod?.invoke(descriptor) as? String
    }

    private class ModuleInfo(
        @JvmField val getModuleMethod: Method?,
        @JvmField val getDescriptorMethod: Method?,
        @JvmField val getNameMethod: Method?,
    )
}

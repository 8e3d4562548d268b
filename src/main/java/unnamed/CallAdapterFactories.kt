package unnamed

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * The call adapter factory that the simswap services are built with. Their calls are suspend
 * functions, which Retrofit serves itself, so the factory adapts no return type and leaves every
 * call to Retrofit's own adapters.
 */
object CallAdapterFactories {

    fun create(): CallAdapter.Factory = object : CallAdapter.Factory() {
        override fun get(
            returnType: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): CallAdapter<*, *>? = null
    }
}

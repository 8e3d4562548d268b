package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * A builder to collate multiple custom ViewModel initializers for use as a
 * [ViewModelProvider.Factory] instance by [ViewModelProvider].
 *
 * @see ViewModelInitializer
 */
class ViewModelFactoryBuilder {
    /**
     * Initializers are kept in the order they are added, and duplicates are kept too.
     */
    private val viewModelInitializers = ArrayList<ViewModelInitializer<*>>()

    /**
     * Builds a [ViewModelProvider.Factory] combining the added initializers.
     *
     * @see ViewModelInitializer
     */
    public fun build(): ViewModelProvider.Factory =
        ViewModelInitializerFactory(
            *viewModelInitializers.toTypedArray(),
        )

    /**
     * Adds an initializer for a particular ViewModel class which is created
     * from [ContextElements].
     *
     * @param T the ViewModel
     * @param initializer the initializer to be run to construct the given ViewModel
     */
    public fun <T : ViewModel> addViewModelInitializer(
        clazz: KClass<T>,
        initializer: (ContextElements) -> T,
    ) {
        // The factory matches on the Java class, so the KClass is unwrapped here. Adding the same
        // class twice stores two entries.
        viewModelInitializers.add(ViewModelInitializer(clazz.java, initializer))
    }
}

package unnamed

import kotlin.jvm.functions.Function0

/**
 * Creates an observable boolean value.
 */
internal object BooleanLiveDataFactory : Function0<ObservableLiveData<Boolean>> {
    /**
     * Returns a fresh instance on every call; nothing is shared.
     */
    override fun invoke(): ObservableLiveData<Boolean> = ObservableLiveData()
}

package unnamed

import java.io.Closeable

/**
 * Context element that is also Closeable, looked up through its own Key.
 */
abstract class SafeCloseableModel : BaseContextElement(), Closeable {

    // Key that resolves an element only when it is a SafeCloseableModel
    companion object Key : SubtypeKey<BaseContextElement, SafeCloseableModel>(
        BaseContextElement.Key,
        { it as? SafeCloseableModel }
    )
}

/*
 * An Int callback that ignores its argument and does nothing.
 */
package unnamed

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}

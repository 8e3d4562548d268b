package unnamed

/**
 * Shared instance for a (Boolean) -> Unit callback that ignores its value.
 */
object NoOpBooleanLambda: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //do nothing here
    }
}

package unnamed

/**
 * Same behaviour as NoOpBooleanLambda, but a separate object with its own identity.
 */
object NoOpBooleanLambdaTwo: (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //do nothing here
    }
}

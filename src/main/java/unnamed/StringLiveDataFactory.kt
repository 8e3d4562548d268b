package unnamed

/**
 * Each invoke returns a new, empty SingleLiveEvent2 of String.
 */
object StringLiveDataFactory : ResultProvider<SingleLiveEvent2<String>> {
    override operator fun invoke(): SingleLiveEvent2<String> {
        return SingleLiveEvent2()
    }
}

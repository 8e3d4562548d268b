package unnamed

/**
 * Gives a fresh SingleLiveEvent2 of String per invoke; none is shared.
 */
object StringLiveDataFactoryB : ResultProvider<SingleLiveEvent2<String>> {
    override operator fun invoke(): SingleLiveEvent2<String> {
        return SingleLiveEvent2()
    }
}

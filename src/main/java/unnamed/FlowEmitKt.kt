/*
 * Forwards every element of a channel to this flow collector until the channel closes, rethrows
 * the channel's close cause if it has one, and afterwards cancels the channel with whatever
 * failure ended collection.
 */
package unnamed

public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) {
  emitAllImpl(channel, true)
}

private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, emitter: Boolean) {
  ensureActive()
  var exceptionCause: Throwable? = null
  try {
    while (true) {
      val result = channel.receiveCatching()
      if (result.isClosed) {
        result.exceptionOrNull()?.let { throw it }
        break
      }
      emit(result.getOrThrow())
    }
  } catch (e: Throwable) {
    exceptionCause = e
    throw e
  } finally {
    if (emitter) channel.cancelConsumed(exceptionCause) // cancel the channel once consumed, passing the failure if any
  }
}

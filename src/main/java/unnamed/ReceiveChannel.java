/*
 * Receiving side of a channel: a poll that does not suspend, cancellation with a cause, and a
 * suspending receive.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public interface ReceiveChannel<E> {
    Object poll();

    void cancel(CancellationException cause);

    Object receiveSuspend(Continuation<? super ChannelResult<? extends E>> continuation);
}

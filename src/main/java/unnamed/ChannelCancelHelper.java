/*
 * Cancels a coroutine receive channel with a cause taken from the consumer's failure. With no
 * throwable the channel's default cancellation is used. A CancellationException is passed as it
 * is, and any other throwable is wrapped as the cause of a new one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

final class ChannelCancelHelper {
    public static final void cancelChannel(ReceiveChannel<?> channel, Throwable throwable) {
        CancellationException cause = null;
        if (throwable != null) {
            if (throwable instanceof CancellationException) {
                cause = (CancellationException)throwable;
            }

            if (cause == null) {
                cause = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", throwable);
            }
        }
        channel.cancel(cause);
    }
}

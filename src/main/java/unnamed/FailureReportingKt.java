/*
 * Cancels the given receive channel with cause through ChannelCancelHelper.
 */
package unnamed;

public final class FailureReportingKt {
    public static final void reportFailure(ReceiveChannel<?> receiveChannel, Throwable cause) {
        ChannelCancelHelper.cancelChannel(receiveChannel, cause);
    }
}

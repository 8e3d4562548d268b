/*
 * A channel that reports its buffer as always empty and never full. offerInternal tries the base
 * offer first and, when that reports failure, queues the element through sendBuffered.
 * undeliveredOnCancel walks the sends still pending at cancellation: buffered elements go to the
 * undelivered-element handler, other senders are resumed as closed, and any handler exception is
 * thrown at the end.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

import kotlinx.coroutines.internal.UndeliveredElementException;

public class UnlimitedChannel<E> extends ChannelBase<E> {

    public UnlimitedChannel(Function1<? super E, KotlinUnit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    protected final boolean isBufferAlwaysEmpty() {
        return true;
    }

    @Override
    protected final boolean isBufferEmpty() {
        return true;
    }

    @Override
    protected final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    protected final boolean isBufferFull() {
        return false;
    }

    @Override
    protected void undeliveredOnCancel(Object buffer, Waiter<?> waiter) {
        UndeliveredElementException ex = null;
        // Pending sends arrive as null, as a single PendingSend, or as an ArrayList of them.
        if (buffer != null) {
            if (!(buffer instanceof ArrayList)) {
                PendingSend send = (PendingSend) buffer;
                if (send instanceof SendChannelBase.Buffered) {
                    Function1 onUndelivered = this.onUndeliveredElement;
                    if (onUndelivered != null) {
                        // A lone buffered element starts with no earlier exception, hence the
                        // null.
                        ex = UndeliveredElementKt.invokeUndeliveredCatching(onUndelivered, ((SendChannelBase.Buffered) send).element, null);
                    }
                } else {
                    send.resumeClosed(waiter);
                }
            } else {
                ArrayList list = (ArrayList) buffer;
                // Walks the list from last to first. Each handler call receives the current ex, so
                // a new failure is combined with the earlier ones rather than replacing them.
                for (int i = list.size() - 1; i >= 0; i--) {
                    PendingSend listedSend = (PendingSend) list.get(i);
                    if (listedSend instanceof SendChannelBase.Buffered) {
                        Function1 onUndelivered = this.onUndeliveredElement;
                        if (onUndelivered != null) {
                            Object element = ((SendChannelBase.Buffered) listedSend).element;
                            ex = UndeliveredElementKt.invokeUndeliveredCatching(onUndelivered, element, ex);
                        } else {
                            ex = null;
                        }
                    } else {
                        listedSend.resumeClosed(waiter);
                    }
                }
            }
        }
        if (ex != null) {
            // Thrown only after every pending send has been handled, so one failing handler does
            // not stop the others from running.
            throw ex;
        }
    }

    @Override
    protected Object offerInternal(E element) {
        Object offerResult;
        // Outcomes of each pass: OFFER_SUCCESS returns at once, and OFFER_FAILED falls back to
        // sendBuffered. If sendBuffered returns null, the element was queued and success is
        // reported. If it returns a Waiter, that Waiter is returned. Any other receiver makes the
        // loop try again.
        while (true) {
            offerResult = super.offerInternal(element);
            Symbol symbol = QueueSentinels.OFFER_SUCCESS;
            if (offerResult == symbol) {
                return symbol;
            }
            if (offerResult != QueueSentinels.OFFER_FAILED) {
                // Any result other than success or failure leaves the loop; it must be a Waiter or
                // the check below throws.
                break;
            }
            SendChannel<?> receiver = sendBuffered(element);
            if (receiver == null) {
                return symbol;
            } else if (receiver instanceof Waiter) {
                return receiver;
            }
        }
        if (!(offerResult instanceof Waiter)) {
            // Reports the unexpected result in an IllegalStateException message.
            throw new IllegalStateException(Intrinsics.stringPlus("Invalid offerInternal result ", offerResult).toString());
        }
        return offerResult;
    }
}

/*
 * Base for builders that merge another message into themselves: mergeFrom4 type-checks the
 * argument, then hands it to the subclass's mergeMessage.
 */
package unnamed;

public abstract class AbstractMessageBuilder3<
        MessageType extends com.google.android.gms.internal.firebase_ml.w5<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder3<MessageType, BuilderType>>
        implements MessageBuilder2 {
    @Override
    public final MessageBuilder2 mergeFrom4(final Message2 message) {
        // The check uses the default instance's runtime class, so any other class throws.
        if (getDefaultInstanceForType().getClass().isInstance(message)) {
            return mergeMessage((MessageType) message);
        }
        throw new IllegalArgumentException(
                "mergeFrom(MessageLite) can only merge messages of the same type.");
    }

    protected abstract BuilderType mergeMessage(MessageType messageType);
}

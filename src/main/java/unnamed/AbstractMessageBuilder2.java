/*
 * Generic base for message builders. mergeFrom3 merges a message only when it is an instance of
 * the runtime class of getDefaultInstanceForType(), casting it and handing it to the subclass's
 * mergeFromInternal. A null or differently typed message fails isInstance and throws
 * IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.b;

public abstract class AbstractMessageBuilder2<MessageType extends b<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>> implements MessageBuilder {
    protected abstract BuilderType mergeFromInternal(MessageType messagetype);

    @Override
    public final MessageBuilder mergeFrom3(MessageLite messageLite) {
        if (getDefaultInstanceForType().getClass().isInstance(messageLite)) {
            return mergeFromInternal((MessageType) (b) messageLite);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}

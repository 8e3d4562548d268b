/*
 * Generic builder base that merges another message into this builder only when it is an instance
 * of the default instance's class. The cast message goes to the subclass's mergeMessage, and
 * merging from raw bytes is left to subclasses through mergeFromBytes.
 */
package unnamed;

import com.google.android.gms.internal.vision.q0;
import com.google.android.gms.internal.vision.zzhc;

public abstract class AbstractMessageBuilder<MessageType extends q0<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageBuilder

{
    @Override
    public final MessageBuilder mergeFrom2(SessionConfig messageLite) {

        // The check uses the runtime class of getDefaultInstance, so an instance of that class or
        // a subclass passes and any other message type throws before mergeMessage is reached.
        if (!(this.getDefaultInstance().getClass().isInstance(messageLite))) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        } else {

            MessageType message = (MessageType) messageLite;
            return this.mergeMessage(message);

        }
    }

    protected abstract BuilderType mergeMessage(MessageType msg);

    public abstract BuilderType mergeFromBytes(byte[] data, int offset, int length, com.google.android.gms.internal.vision.o1 extensionRegistry) throws zzhc;
}

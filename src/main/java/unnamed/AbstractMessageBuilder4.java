/*
 * Base for builders that merge a message only when it is an instance of the class of the builder's
 * default instance, then pass it on to the subclass's doMergeFrom. A null or any other type throws
 * IllegalArgumentException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.e;

public abstract class AbstractMessageBuilder4<MessageType extends e<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder4<MessageType, BuilderType>>
        implements LiteMessageBuilder {

    protected abstract BuilderType doMergeFrom(MessageType message);

    @Override
    public final LiteMessageBuilder mergeFrom5(LiteMessage message) {
        if (getDefaultInstance().getClass().isInstance(message)) {
            return doMergeFrom((MessageType) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}

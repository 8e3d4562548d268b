/*
 * JSON request model that holds image bytes as a Base64 string in content, plus an image source;
 * both are marked as keyed fields. Every setter and copy method returns the instance typed as
 * ContentPayload. set goes through a to the superclass set, while copy and c both go through
 * clone, which delegates to the superclass copy.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzjf;

public final class ContentPayload extends GenericJson {
    @Key2
    private String content;
    @Key2
    private ImageRequest source;

    public final ContentPayload setContent(byte[] bytes) {
        // The bytes are encoded once, when assigned, so content holds text rather than the raw
        // array.
        this.content = Base64Encoder.encode(bytes);
        return this;
    }

    @Override
    public final zzjf a(String key, Object value) {
        return (ContentPayload) super.set(key, value);
    }

    @Override
    public final zzjf c() {
        try {
            return (ContentPayload) clone();
        } catch (Throwable thrown) {
            // clone declares a checked exception, so it is rethrown unchecked to keep this
            // override free of a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (ContentPayload) super.copy();
    }

    @Override
    public final GenericJson set(String key, Object value) {
        return (ContentPayload) a(key, value);
    }

    @Override
    public final GenericJson copy() {
        try {
            return (ContentPayload) clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

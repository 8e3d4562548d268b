package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of registered transcoders. Every method is synchronized on the registry, so lookups
 * and registration never overlap.
 */
public class TranscoderRegistry {

    private final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    /**
     * Get the corresponding {@link TransformFunction} to transcode from the first specified class to the second.
     *
     * @param fromClass The class to transcode from (e.g.: the class of the decoded data).
     * @param toClass   The class to transcode to (e.g.: the class of the transformed data that will be returned to the user).
     * @param <Z>       The type of the class to transcode from.
     * @param <R>       The type of the class to transcode to.
     * @return The corresponding <code>TransformFunction</code>.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z, R> TransformFunction<Z, R> findTranscoder(Class<Z> fromClass, Class<R> toClass) {
        // if we don't need to transcode, return an identity transcoder
        if (toClass.isAssignableFrom(fromClass)) {
            // A supertype target needs no conversion, so the shared identity transcoder is cast to
            // the requested types.
            return (TransformFunction<Z, R>) IdentityTranscoder.get();
        }

        // else, iterate through the transcoder in case we have a direct link between our two classes
        for (TranscoderEntry<?, ?> entry : entries) {
            // The first match in registration order wins. An entry accepts when its source is
            // fromClass or a supertype and its target is toClass or a subtype, e.g. Object to
            // String serves Integer to CharSequence.
            if (entry.accepts(fromClass, toClass)) {
                return (TransformFunction<Z, R>) entry.transcoder;
            }
        }

        // finally, if no transcoder whatsoever can be found, throw an IllegalArgumentException
        throw new IllegalArgumentException("No transcoder registered to transcode from "
                + fromClass + " to " + toClass);
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<Class<R>> findTranscodeTargets(Class<Z> fromClass, Class<R> toClass) {
        // Returns toClass once per accepting entry, so several matching registrations give
        // repeated items. An empty list means there is no route.
        List<Class<R>> result = new ArrayList<>();
        if (toClass.isAssignableFrom(fromClass)) {
            result.add(toClass);
            return result;
        }

        // else, iterate through the transcoder in case we have a direct link between our two classes
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.accepts(fromClass, toClass)) {
                result.add(toClass);
            }
        }
        return result;
    }

    public synchronized <Z, R> void register(Class<Z> fromClass, Class<R> toClass,
                                             TransformFunction<Z, R> transcoder) {
        // Appends without replacing, so earlier entries keep priority.
        entries.add(new TranscoderEntry<>(fromClass, toClass, transcoder));
    }

    private static final class TranscoderEntry<Z, R> {
        final TransformFunction<Z, R> transcoder;
        private final Class<Z> sourceType;
        private final Class<R> targetType;

        TranscoderEntry(Class<Z> sourceType, Class<R> targetType,
                        TransformFunction<Z, R> transcoder) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.transcoder = transcoder;
        }

        public boolean accepts(Class<?> fromType, Class<?> toType) {
            return sourceType.isAssignableFrom(fromType) && toType.isAssignableFrom(targetType);
        }
    }
}

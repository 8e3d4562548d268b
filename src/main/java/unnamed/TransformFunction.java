package unnamed;

/**
 * Turns a resource of type Z into one of type R, using the given decode options.
 */
public interface TransformFunction<Z, R> {
    Resource2<R> transform(Resource2<Z> resource2, DecodeOptions decodeOptions);
}

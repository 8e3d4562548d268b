package unnamed;

public interface AsyncSource<T> {
    /**
     * Implementations may throw any exception while emitting values.
     */
    void subscribe(SourceEmitter<T> emitter) throws Exception;
}

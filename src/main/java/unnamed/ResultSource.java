package unnamed;

public interface ResultSource<T> {

    /**
     * Pushes results into the given emitter. Any exception it throws reaches the caller.
     */
    void subscribe(ResultEmitter<T> emitter) throws Exception;
}

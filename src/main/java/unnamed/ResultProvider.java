package unnamed;

public interface ResultProvider<R> extends Callback3<R> {
    /**
     * Produces the result. It takes no arguments.
     */
    R invoke();
}

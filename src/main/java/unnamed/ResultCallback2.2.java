package unnamed;

public interface ResultCallback2 {

    /**
     * Receives a result wrapped in a NonNullHolder.
     */
    public void onResult(NonNullHolder result);
}

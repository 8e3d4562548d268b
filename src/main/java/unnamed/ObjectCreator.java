package unnamed;

/**
 * Has one abstract method, so a lambda can supply the backend factory.
 */
public interface ObjectCreator {
    /**
     * Creates a {@link TransportBackend} for the given context.
     *
     * @param request the context to create the backend for
     * @return the created backend
     */
    public TransportBackend create(BackendContext request);
}

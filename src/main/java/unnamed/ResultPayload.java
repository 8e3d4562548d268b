package unnamed;

/**
 * One result that a ResultHandler receives.
 */
public interface ResultPayload {
}

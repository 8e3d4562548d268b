package unnamed;

/**
 * Exposes a CoroutineContext; no other member is required.
 */
public interface CoroutineScopeHolder {
    CoroutineContext getCoroutineContext();
}

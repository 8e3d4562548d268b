package unnamed;

/**
 * The NullHolder that NullHolder.instance holds; it has no state of its own.
 */
final class DefaultNullHolder implements NullHolder {
}

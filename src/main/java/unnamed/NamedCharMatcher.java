package unnamed;

/**
 * A CharMatcher that carries a fixed description, which toString returns.
 */
abstract class NamedCharMatcher extends CharMatcher {
    private final String description;

    NamedCharMatcher(String description) {
        this.description = Checks.checkNotNull(description);
    }

    @Override
    public final String toString() {
        return description;
    }
}

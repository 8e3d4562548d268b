/*
 * Compares with ==, so 'a' does not match 'A'.
 */
package unnamed;

/**
 * Matches exactly one character.
 */
final class SingleCharMatcher extends CharMatcher {
    private final char match;

    SingleCharMatcher(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == match;
    }
}

package unnamed;

/**
 * A value matcher that just checks for equality.
 *
 */
class ValueMatcher {
    private boolean matched = true;

    public ValueMatcher() {
    }

    /**
     * Compares the expected and passed values null-safely.
     *
     * @param optional expected value, may be null
     * @param passed   passed value, may be null
     * @return matched
     */
    public boolean matches(Object optional, Object passed) {
        // If both values are null, they are treated as equal.
        if (passed != null) {
            matched = passed.equals(optional);
        } else {
            matched = optional == null;
        }
        return matched;
    }

    /**
     * The score is fixed at 1.0 whatever the outcome of the match.
     */
    public double getScore() {
        return 1.0;
    }

    public boolean isMatched() {
        return matched;
    }
}

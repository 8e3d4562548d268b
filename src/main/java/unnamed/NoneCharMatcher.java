/*
 * Matcher that accepts no character, shared through the single instance NONE.
 */
package unnamed;

final class NoneCharMatcher extends NamedCharMatcher {
    static final NoneCharMatcher NONE = new NoneCharMatcher();

    private NoneCharMatcher() {
        super("CharMatcher.none()");
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final int indexIn(CharSequence charSequence, int i) {
        // The index check still runs before returning -1; a null sequence throws on length().
        Checks.checkPositionIndex(i, charSequence.length(), "index");
        return -1;
    }
}

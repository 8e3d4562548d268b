/*
 * Base for character predicates. Subclasses supply matches; indexIn scans forward from start and
 * returns the first matching index or -1; singleChar wraps one character.
 */
package unnamed;

public abstract class CharMatcher {

  static String toHexString(char c) {
    char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};

    for (int i = 0; i < 4; i++) {
        // toHexString fills the four digit slots from the right, low nibble first, so 'A' (0x41)
        // becomes a backslash-u escape ending in 0041.
        tmp[ 5 - i] = "0123456789ABCDEF".charAt(c & 0x0F);
        c >>= 4;
    }
    return (String.copyValueOf(tmp));
  }

  public int indexIn(CharSequence sequence, int start) {
    int length = sequence.length();
    Checks.checkIndex(start, length, "index");
    for (int i = start; i < length; i++) {
      if (matches(sequence.charAt(i))) {
        return i;
      }
    }
    return -1;
  }

  protected CharMatcher() {}

  public static CharMatcher singleChar(final char match) {
    return new SingleCharMatcher(match);
  }

  public abstract boolean matches(char c);
}

package unnamed;

import org.apache.commons.lang3.CharSequenceUtils;
import org.apache.commons.text.matcher.StringMatcher;
import org.apache.commons.text.matcher.StringMatcherFactory;

/**
 * Static helpers for {@link StringMatcher}.
 *
 * @see org.apache.commons.text.matcher.StringMatcher
 */
public final class StringMatcherUtils {

   /**
    * Creates a matcher that combines both supplied matchers.
    *
    * @param first  first matcher
    * @param second second matcher
    * @return matcher
    */
   public static StringMatcher andMatchers(StringMatcher first, StringMatcher second) {
      // The combined matcher succeeds only when first matches at pos and second matches straight
      // after it. The width is their sum, and 0 if either fails.
      return StringMatcherFactory.INSTANCE.andMatcher(first, second);
   }

   /**
    * Returns whether or not the string matcher matches the characters in
    * the buffer at the specified position.
    *
    * @param char_seq   the buffer of characters to use, not null
    * @param pos       the position to check for a match
    *
    * @return the width of the match, zero for no match
    */
   public static int isMatchAt(StringMatcher matcher, CharSequence char_seq, int pos) {
      // The whole sequence is the buffer, from 0 to its length, so pos must fall inside it.
      return matcher.isMatch(char_seq, pos, 0, char_seq.length());
   }

   /**
    * Returns whether or not the string matcher matches the characters in
    * the buffer at the specified position.
    *
    * @param char_seq   the buffer of characters to use, not null
    * @param pos       the position to check for a match
    * @param bufferStart the start index of the character buffer
    * @param bufferEnd  the (exclusive) end index of the character buffer
    *
    * @return the width of the match, zero for no match
    */
   public static int isMatchRange(StringMatcher matcher, CharSequence char_seq, int pos, int bufferStart, int bufferEnd) {
      // The sequence is converted to a char array on every call, which costs time proportional to
      // its length.
      return matcher.isMatch(CharSequenceUtils.toCharArray(char_seq), pos, bufferStart, bufferEnd);
   }

   /**
    * Returns whether or not the string matcher matches the characters in
    * the buffer at the specified position.
    *
    * @param chars   the buffer of characters to use, not null
    * @param pos       the position to check for a match
    *
    * @return the width of the match, zero for no match
    */
   public static int isMatchChars(StringMatcher matcher, char[] chars, int pos) {
      // An empty array gives the range 0 to 0.
      return matcher.isMatch(chars, pos, 0, chars.length);
   }

   /**
    * @return always zero
    */
   public static int zeroMatch(StringMatcher matcher) {
      // The matcher is ignored, so null is accepted.
      return 0;
   }
}

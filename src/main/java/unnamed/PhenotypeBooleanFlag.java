/*
 * Flag that parses its stored string into a Boolean by matching the whole string against the true
 * pattern and then the false pattern.
 */
package unnamed;

import android.util.Log;

final class PhenotypeBooleanFlag extends PhenotypeFlagBase {
    @Override
    protected final Object parseValue(String str) {
        if (BooleanPatterns.TRUE_PATTERN.matcher(str).matches()) {
            return true;
        }
        if (BooleanPatterns.FALSE_PATTERN.matcher(str).matches()) {
            return false;
        }
        // A string matching neither pattern is logged with the flag name and yields null; the 28
        // in the capacity is the length of the two fixed text pieces.
        String str2 = this.name;
        Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(str2).length() + 28 + String.valueOf(str).length()).append("Invalid boolean value for ").append(str2).append(": ").append(str).toString());
        return null;
    }

    PhenotypeBooleanFlag(FlagBuilder flagBuilder, String str, Boolean bool) {
        super(flagBuilder, str, bool);
    }
}

/*
 * Turns a flag's stored value into a Boolean, either by matching text against the true and false
 * patterns or by reading the named SharedPreferences entry. Both paths log under the
 * "PhenotypeFlag" tag and return null instead of throwing when the value cannot be understood.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

final class BooleanFlag extends FlagBase<Boolean> {
    BooleanFlag(FlagConfig config, String name, Boolean defaultValue) {
        super(config, name, defaultValue);
    }

    @Override // unnamed.FlagBase
    protected final Boolean parseValue(String str) {
        // The true pattern is tried first, so text matching both patterns yields TRUE.
        if (PhenotypePatterns.TRUE_PATTERN.matcher(str).matches()) {
            return Boolean.TRUE;
        }
        if (PhenotypePatterns.FALSE_PATTERN.matcher(str).matches()) {
            return Boolean.FALSE;
        }
        String flagName = this.name;
        // The builder capacity is the name length plus the text length plus 28 for the fixed
        // wording, so the message fits without resizing.
        Log.e("PhenotypeFlag", new StringBuilder(String.valueOf(flagName).length() + 28 + String.valueOf(str).length()).append("Invalid boolean value for ").append(flagName).append(": ").append(str).toString());
        return null;
    }

    @Override // unnamed.FlagBase
    protected final Boolean readFromPreferences(SharedPreferences sharedPreferences) {
        try {
            // The false default applies only when the key is absent; a stored value of another
            // type raises ClassCastException, handled below.
            return Boolean.valueOf(sharedPreferences.getBoolean(this.name, false));
        } catch (ClassCastException e) {
            String flagName = String.valueOf(this.name);
            Log.e("PhenotypeFlag", flagName.length() != 0 ? "Invalid boolean value in SharedPreferences for ".concat(flagName) : new String("Invalid boolean value in SharedPreferences for "), e);
            return null;
        }
    }
}

/*
 * Converts a Locale to and from a string of language, country and variant separated by
 * underscores. Example: "en_US" reads as language "en", country "US" and an empty variant, and is
 * written back with Locale.toString.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

import org.simpleframework.xml.transform.InvalidFormatException;

class LocaleConverter implements Serializer<Locale> {
    private final Pattern underscorePattern;

    public LocaleConverter() {
        this.underscorePattern = Pattern.compile("_");
    }

    /**
     * Missing parts become "" and parts beyond the third are dropped. Example: ["fr"] gives new
     * Locale("fr", "", ""), and ["a", "b", "c", "d"] ignores "d".
     */
    private Locale buildLocale(String[] localeParts) throws Exception {
        String[] localeAry = {"", "", ""};
        for (int i = 0; i < 3; i++) {
            if (i < localeParts.length) {
                localeAry[i] = localeParts[i];
            }
        }
        return new Locale(localeAry[0], localeAry[1], localeAry[2]);
    }

    @Override
    public Locale deserialize(String locale) throws Exception {
        String[] localeAry = this.underscorePattern.split(locale);
        if (localeAry.length >= 1) {
            return buildLocale(localeAry);
        }
        throw new InvalidFormatException("Invalid locale %s", new Object[]{locale});
    }

    @Override
    public String serialize(Locale locale) {
        return locale.toString();
    }
}

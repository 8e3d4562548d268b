/*
 * Holds a list of hinted languages, a limit and an enabled flag. Instances come only from the
 * nested Builder, because the constructor is private. The list reference is stored and returned as
 * given, not copied. equals and hashCode both use all three fields, so equal instances hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LanguageHints {

    private final List<String> languages;
    private final int limit;
    private final boolean enabled;

    private LanguageHints(
            List<String> languages,
            int limit,
            boolean enabled) {
        // Builder always passes a non-null list, so a build call gets past this check.
        Checks.checkNotNull(languages,
                "Provided hinted languages can not be null");
        this.languages = languages;
        this.limit = limit;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object tempObj) {
        if (tempObj == this) {
            return true;
        }
        if (!(tempObj instanceof LanguageHints)) {
            return false;
        }
        LanguageHints languageHints = (LanguageHints) tempObj;
        // List equality compares the elements in order, so the same languages in a different order
        // are not equal.
        return languages.equals(languageHints.getLanguages()) && limit == languageHints.limit && enabled == languageHints.enabled;
    }

    public List<String> getLanguages() {
        return languages;
    }

    public int getLimit() {
        return limit;
    }


    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(languages, limit, enabled);
    }

    public static class Builder {
        private List<String> languages;
        private int limit;
        private boolean enabled;

        /**
         * build() uses these starting values: an empty list, a limit of 1, and the flag off.
         */
        public Builder() {
            languages = new ArrayList<>();
            limit = 1;
            enabled = false;
        }

        public LanguageHints build() {
            return new LanguageHints(languages, limit, enabled);
        }
    }
}

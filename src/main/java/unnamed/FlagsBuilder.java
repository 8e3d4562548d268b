/*
 * Immutable builder for phenotype flag definitions tied to a content URI. withGservicesPrefix
 * returns a new copy instead of mutating this one. The flag factories pass this builder to
 * PhenotypeFlag, so each flag is created from the builder's current prefix, suffix and skip
 * settings.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import javax.annotation.Nullable;

public final class FlagsBuilder {
    final Uri contentUri;
    final boolean skipGservices;
    final String prefix;
    final boolean skipCache;
    final boolean skipSharedPrefs;
    final boolean skipDefault;
    @Nullable
    final Mapper<Context, Boolean> sharedPredicate;
    final String authority;
    final String suffix;

    public FlagsBuilder(Uri uri) {
        // Starts with no authority, an empty prefix and suffix, every skip option off and no
        // shared predicate.
        this(null, uri, "", "", false, false, false, false, null);
    }

    public final FlagsBuilder withGservicesPrefix(String gservicesPrefix) {
        // A GServices prefix is accepted only while skipGservices is false; the returned copy
        // keeps every other field unchanged.
        if (!skipGservices) {
            return new FlagsBuilder(this.authority, this.contentUri, gservicesPrefix, this.suffix, this.skipGservices, this.skipCache, this.skipSharedPrefs, this.skipDefault, this.sharedPredicate);
        } else {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
    }

    public final PhenotypeFlag<Boolean> booleanFlag(String key, boolean defaultValue) {
        return PhenotypeFlag.f(this, key, defaultValue);
    }

    public final PhenotypeFlag<Long> longFlag(String key, long defaultValue) {
        return PhenotypeFlag.e(this, key, defaultValue);
    }

    /**
     * Canonical constructor that every path goes through. Keeping it private means new settings
     * are reached only by copying through the with-methods.
     */
    private FlagsBuilder(String authority, Uri contentUri, String prefix,
                         String suffix, boolean skipGservices, boolean skipCache,
                         boolean skipSharedPrefs, boolean skipDefault,
                         @Nullable Mapper<Context, Boolean> sharedPredicate) {
        this.authority = authority;
        this.contentUri = contentUri;
        this.prefix = prefix;
        this.suffix = suffix;
        this.skipGservices = skipGservices;
        this.skipCache = skipCache;
        this.skipSharedPrefs = skipSharedPrefs;
        this.skipDefault = skipDefault;
        this.sharedPredicate = sharedPredicate;
    }
}

/*
 * Creates typed flags bound to one Uri. Each getter hands this builder, with a name and default,
 * to the matching FlagBase factory; the public constructor leaves the prefix and suffix empty.
 */
package unnamed;

import android.net.Uri;

public final class FlagBuilder {
    /**
     * Package-private, so other classes in this package read it straight from the builder.
     */
    final Uri uri;
    final String prefix;
    final String suffix;
    private final String legacyName = null;
    private final boolean debugOnly = false;
    private final boolean persistent = false;
    private final boolean bypassCache = false;
    public FlagBuilder(Uri uri) {
        this(null, uri, "", "", false, false, false);
    }
    /**
     * Stores only uri, prefix and suffix; the remaining fields keep their declared constant
     * values.
     */
    private FlagBuilder(String name, Uri uri, String prefix, String suffix, boolean debugOnly, boolean persistent, boolean bypassCache) {
        this.uri = uri;
        this.prefix = prefix;
        this.suffix = suffix;
    }
    /**
     * The builder keeps no record of the flags it hands out.
     */
    public final FlagBase<Double> getDoubleFlag(String name, double defaultValue) {
        return FlagBase.createDouble(this, name, defaultValue);
    }

    public final FlagBase<Integer> getIntFlag(String name, int defaultValue) {
        return FlagBase.createInt(this, name, defaultValue);
    }

    public final FlagBase<Long> getLongFlag(String name, long defaultValue) {
        return FlagBase.createLong(this, name, defaultValue);
    }

    public final FlagBase<Boolean> getBooleanFlag(String name, boolean defaultValue) {
        return FlagBase.createBoolean(this, name, defaultValue);
    }

    public final FlagBase<String> getStringFlag(String name, String defaultValue) {
        return FlagBase.createString(this, name, defaultValue);
    }

}

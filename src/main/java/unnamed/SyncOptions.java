/*
 * Immutable value object of three settings, built only through Builder, which defaults maxItems to
 * 1 and both flags to false. equals and hashCode use all three fields, so equal instances hash
 * alike and work as map keys.
 */
package unnamed;

import java.util.Objects;

public class SyncOptions {
    private final int maxItems;
    private final boolean strict;
    private final boolean verbose;

    public static class Builder {
        private int maxItems = 1;
        private boolean strict = false;
        private boolean verbose = false;

        public SyncOptions build() {
            return new SyncOptions(this.maxItems, this.strict, this.verbose);
        }
    }

    private SyncOptions(int maxItems, boolean strict, boolean verbose) {
        this.maxItems = maxItems;
        this.strict = strict;
        this.verbose = verbose;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity shortcut; the instanceof test below also makes a null argument return false.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SyncOptions)) {
            return false;
        }
        SyncOptions syncOptions = (SyncOptions) obj;
        return syncOptions.maxItems == this.maxItems && syncOptions.verbose == this.verbose && syncOptions.strict == this.strict;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.maxItems, this.verbose, this.strict);
    }
}

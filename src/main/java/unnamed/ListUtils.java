package unnamed;

import java.util.Collection;

/** Null-safe checks on lists, as the end-user KYC screens use them. */
public final class ListUtils {

    private ListUtils() {
    }

    /** True when the collection is non-null and has at least one element. */
    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}

/*
 * Singleton whose getVersion returns a new Version3(1, 6, 20) on every call.
 */
package unnamed;

final class VersionHolder {
    public static final VersionHolder INSTANCE;

    private VersionHolder() {
    }

    static {
        VersionHolder checkoutGraphQLQueryCommonVersion = new VersionHolder();
        INSTANCE = checkoutGraphQLQueryCommonVersion;
    }

    public static final Version3 getVersion() {
        return new Version3(1, 6, 20);
    }
}

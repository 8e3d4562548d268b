/*
 * Injection helper that assigns the given AppConfig directly to a BAViewModel's cocpData field.
 */
package unnamed;

public final class JpMembersInjector implements GenericMarker<BAViewModel> {
    public static void injectCocpData(BAViewModel instance, AppConfig cocpData) {
        instance.cocpData = cocpData;
    }
}

/*
 * Injects the given AppConfig by assigning it to the repository's cocpData field.
 */
package unnamed;

public final class HandlerMembersInjector implements FieldInjector<BusinessAccountRepoImpl> {
    public static void injectHandler(BusinessAccountRepoImpl businessAccountRepoImpl, AppConfig appConfig) {
        businessAccountRepoImpl.cocpData = appConfig;
    }
}

/*
 * Injects an AppConfig into a DeclarationCocpRepoImpl by assigning its cocpData field directly.
 */
package unnamed;

public final class ServiceFieldInjector implements GenericMarker<DeclarationCocpRepoImpl> {
    public static void injectService(DeclarationCocpRepoImpl instance, AppConfig cocpService) {
        instance.cocpData = cocpService;
    }
}

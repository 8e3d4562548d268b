package unnamed;

public final class JpMembersInjector implements GenericMarker<BusinessAccountViewModel> {
    /**
     * Writes the field directly, with no null check.
     */
    public static void injectCocpData(BusinessAccountViewModel instance, AppConfig cocpData) {
        instance.cocpData = cocpData;
    }
}

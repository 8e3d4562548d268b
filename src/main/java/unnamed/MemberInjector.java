package unnamed;

public final class MemberInjector implements GenericMarker<ReverificationFragment> {
    /**
     * Writes the field directly, so kycData must stay accessible here.
     */
    public static void injectKycData(ReverificationFragment instance, PosDetails kycData) {
        instance.kycData = kycData;
    }
}

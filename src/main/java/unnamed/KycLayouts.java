package unnamed;

/**
 * Layout resource ids that TariffDetailsBottomSheet looks up, as the R of the app defines them.
 */
public final class KycLayouts {

    public static final int bottom_sheet_tarrif_details_kyc = 2131558602;

    private KycLayouts() {
    }
}

package unnamed;

/**
 * View ids that TariffDetailsBottomSheet looks up, as the R of the app defines them.
 */
public final class KycViewIds {

    public static final int closeIv = 2131362861;
    public static final int headerLabel = 2131364350;
    public static final int progressText = 2131366264;
    public static final int progress_bar = 2131366265;
    public static final int tariffRv = 2131367350;

    private KycViewIds() {
    }
}

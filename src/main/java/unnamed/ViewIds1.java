package unnamed;

/**
 * View ids that AddressInfoBottomSheet looks up, as the R of the app defines them.
 */
public final class ViewIds1 {

    public static final int btnProceed = 2131362214;
    public static final int grpResult = 2131364314;
    public static final int toolbar = 2131367817;

    private ViewIds1() {
    }
}

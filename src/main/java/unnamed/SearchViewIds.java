package unnamed;

/**
 * View ids that AddressSearchDialog looks up, as the R of the app defines them.
 */
public final class SearchViewIds {

    public static final int btnDismiss = 2131362198;
    public static final int btnDone = 2131362199;
    public static final int progress_bar = 2131366265;
    public static final int rvSearchList = 2131366822;
    public static final int search_address = 2131366908;

    private SearchViewIds() {
    }
}

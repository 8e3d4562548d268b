package unnamed;

/**
 * Style resource ids that AddressSearchDialog looks up, as the R of the app defines them.
 */
public final class SearchStyleRes {

    public static final int XBottomSheetTheme_FullScreen = 2131952874;

    private SearchStyleRes() {
    }
}

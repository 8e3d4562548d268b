package unnamed;

/**
 * Layout resource ids that AddressSearchDialog looks up, as the R of the app defines them.
 */
public final class SearchLayoutRes {

    public static final int layout_address_list = 2131559386;

    private SearchLayoutRes() {
    }
}

package unnamed;

/**
 * Layout resource ids of the catalogue rows and the business-account dialog.
 */
public final class Layouts {

    public static final int company_billing_ba_dialog = 2131558643;
    public static final int row_item_catalog = 2131559664;
    public static final int row_item_catalog_add_on_n_coip = 2131559665;

    private Layouts() {
    }
}

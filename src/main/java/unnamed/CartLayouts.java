package unnamed;

/**
 * Layout resource ids that ExistingOrderDialog looks up, as the R of the app defines them.
 */
public final class CartLayouts {

    public static final int bottom_sheet_existing_new_selector = 2131558590;

    private CartLayouts() {
    }
}

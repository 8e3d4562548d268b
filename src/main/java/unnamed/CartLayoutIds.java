package unnamed;

/**
 * Layout resource ids that DthAddOnPacksAdapter looks up, as the R of the app defines them.
 */
public final class CartLayoutIds {

    public static final int row_customer_is_not_interested = 2131559645;
    public static final int row_dth_add_on_packs = 2131559647;

    private CartLayoutIds() {
    }
}

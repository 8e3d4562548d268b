package unnamed;

/**
 * View ids that DthAddOnPacksAdapter, ExistingOrderDialog look up, as the R of the app defines them.
 */
public final class CartViewIds {

    public static final int closeIv = 2131362861;
    public static final int existingTv = 2131364039;
    public static final int newTv = 2131365841;
    public static final int titleTv = 2131367784;
    public static final int tv_pack_name = 2131369011;

    private CartViewIds() {
    }
}

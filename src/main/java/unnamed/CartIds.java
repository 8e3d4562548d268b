package unnamed;

/**
 * View ids that CartItemViewHolder looks up, as the R of the app defines them.
 */
public final class CartIds {

    public static final int btnArrow = 2131362193;
    public static final int divider1 = 2131363357;
    public static final int labelCartItem = 2131365101;
    public static final int rvSubCartItems = 2131366827;
    public static final int tvDescription = 2131367971;

    private CartIds() {
    }
}

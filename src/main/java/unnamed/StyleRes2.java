package unnamed;

/**
 * Style resources of the loading dialog, as the R of the app defines them.
 */
public final class StyleRes2 {

    public static final int cart_dialog = com.zalmevex.agilelab.eactivation.R.style.cart_dialog;

    private StyleRes2() {
    }
}

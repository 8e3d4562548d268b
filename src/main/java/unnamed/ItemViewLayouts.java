package unnamed;

/**
 * Layout resource id of the single-text list row.
 */
public final class ItemViewLayouts {

    public static final int custom_item_view = 2131560204;

    private ItemViewLayouts() {
    }
}

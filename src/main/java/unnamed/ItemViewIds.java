package unnamed;

/**
 * View ids of the single-text and radio list rows.
 */
public final class ItemViewIds {

    public static final int rb_item = 2131366406;
    public static final int tvItemVal = 2131368034;

    private ItemViewIds() {
    }
}

package unnamed;

/**
 * Price text of a plan row: the plan's price text when it has one, else its price point.
 * The currency sign is added by the caller.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    public static String formatPrice(int pricePoint, String price) {
        return price != null && !price.trim().isEmpty() ? price.trim() : String.valueOf(pricePoint);
    }
}

package unnamed;

/**
 * Base of the cart services; it declares no members.
 */
public class CartServiceBase {
}

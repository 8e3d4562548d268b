package unnamed;

/**
 * Host of the order journeys (HomeActivity): opens the next pending order of the session.
 */
public interface OrderListener {

    void openNextOrder();
}

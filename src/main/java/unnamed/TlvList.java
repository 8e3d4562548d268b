package unnamed;

import java.util.ArrayList;

/**
 * The elements that TlvParser read from one buffer, in buffer order.
 */
public class TlvList extends ArrayList<TlvElement> {
}

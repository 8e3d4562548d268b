/*
 * Contract for turning one list of Dimensions into another list of Dimensions.
 */
package unnamed;

import java.util.List;

public interface ItemTransformer {
    List<Dimensions> transform(List<Dimensions> items);
}

/*
 * Raw List that also offers itemAt access, a sublist view and a copy of its own type.
 */
package unnamed;

import java.util.List;

public interface ChainableList extends List {
    List<?> sublistView();

    Object itemAt(int index);

    ChainableList copy();
}

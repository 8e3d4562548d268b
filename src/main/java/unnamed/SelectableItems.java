/*
 * Contract for a set of Request2 items that can be added, removed and checked for membership,
 * selection and enabled state.
 */
package unnamed;

public interface SelectableItems {
    boolean isActive();

    boolean contains(Request2 item);

    void add(Request2 item);

    void remove(Request2 item);

    boolean isSelected(Request2 item);

    boolean isEnabled(Request2 item);
}

/*
 * Deprecated pair of callbacks for an action view expanding or collapsing.
 */
package unnamed;

@Deprecated
public interface ActionViewListener {
    public void onActionViewExpanded();

    public void onActionViewCollapsed();
}

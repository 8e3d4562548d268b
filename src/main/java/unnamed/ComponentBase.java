package unnamed;

/**
 * Root of the component classes; it declares no members.
 */
public abstract class ComponentBase {
}

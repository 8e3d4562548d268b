/*
 * Abstract subclass of ComponentBase that adds only a protected no-argument constructor.
 */
package unnamed;

public abstract class BaseComponent extends ComponentBase {
    protected BaseComponent() {
    }
}

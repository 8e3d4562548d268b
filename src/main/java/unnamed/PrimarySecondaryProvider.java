/*
 * Contract for supplying a primary component and a secondary component.
 */
package unnamed;

public interface PrimarySecondaryProvider {
    public PrimaryComponent getPrimary();
    public SecondaryComponent getSecondary();
}

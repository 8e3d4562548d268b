/*
 * Interface that gives two cell positions, a primary one and a secondary one.
 */
package unnamed;

public interface DualSource {

    CellPosition getPrimary();

    CellPosition getSecondary();
}

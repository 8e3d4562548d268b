/*
 * Contract for objects that release what they hold on dispose().
 */
package unnamed;

public interface Disposable {
    void dispose();

}

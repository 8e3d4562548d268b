/*
 * Declares a single no-argument setup call, initialize(), returning nothing.
 */
package unnamed;

public interface Initializable {
    void initialize();
}

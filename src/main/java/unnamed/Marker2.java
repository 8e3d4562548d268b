/*
 * Empty marker interface with an empty nested implementation class.
 */
package unnamed;

public interface Marker2 {

    class MarkerImpl implements Marker2 {
    }
}

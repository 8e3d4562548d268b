/*
 * Callback that receives a point's movement as float x and y deltas.
 */
package unnamed;

public interface PointListener {

    void onPointChanged(float dx, float dy);
}

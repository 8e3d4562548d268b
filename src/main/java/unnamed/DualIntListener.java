/*
 * Single-method callback that receives two int indices in one call.
 */
package unnamed;

public interface DualIntListener {

    void onPairChanged(int index1, int index2);
}

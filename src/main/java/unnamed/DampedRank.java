/*
 * Bar chart data built from IBarDataSet lists, plus a damping value that defaults to 0.85 and can
 * be read or replaced.
 */
package unnamed;

import java.util.List;

public class DampedRank
extends ChartData<IBarDataSet> {
    private float damping = 0.85f;

    public DampedRank() {
    }

    public DampedRank(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getDamping() {
        return this.damping;
    }

    public void setDamping(float damping) {
        this.damping = damping;
    }
}

/*
 * Bar data set whose entries may each carry a float array from j(), treated as a stack of values.
 * The constructor scans the entries once for the longest array and for the total value count. S0
 * lowers u and raises t to cover each entry, and the getters return the stack size and fixed bar
 * styling.
 */
package unnamed;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class StackedBarDataSet extends ColoredDataSet<BarEntry> implements IBarDataSet {
    /**
     * Starts at 1, and calcMaxStackSize only raises it. For example, with arrays of lengths 3 and
     * 2 it ends at 3, and C0 then reports true.
     */
    private int stackSize = 1;

    /**
     * the color used for drawing the bar shadows
     */
    private int barShadowColor = Color.rgb(215, 215, 215);

    private float barBorderWidth = 0.0f;

    private int barBorderColor = Color.BLACK;

    private int highLightAlpha = 120;

    /**
     * array of labels used to describe the different values of the stacked bars
     */
    private String[] stackLabels = new String[]{"Stack"};

    /**
     * the number of entries, counting each value of a stacked entry
     */
    private int entryCountStacks = 0;


    public StackedBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);

        this.fillColor = Color.rgb(0, 0, 0);

        calcMaxStackSize(yVals);
        calcEntryCountIncludingStacks(yVals);
    }

    private void calcEntryCountIncludingStacks(List<BarEntry> yVals) {

        // Reset before counting, and a null array counts as one value. For example, entries with
        // arrays of length 3, none and 2 give 3 + 1 + 2 = 6.
        entryCountStacks = 0;

        for (int i = 0; i < yVals.size(); i++) {
            float[] vals = yVals.get(i).j();

            if (vals == null)
                entryCountStacks++;
            else
                entryCountStacks += vals.length;
        }
    }

    private void calcMaxStackSize(List<BarEntry> yVals) {

        for (int i = 0; i < yVals.size(); i++) {

            float[] vals = yVals.get(i).j();

            if (vals != null && vals.length > stackSize)
                stackSize = vals.length;
        }
    }

    @Override
    protected void S0(BarEntry e) {
        // Null entries and entries whose c() is NaN are skipped entirely, including the T0 call.
        if (e != null && !Float.isNaN(e.c())) {

            if (e.j() == null) {

                if (e.c() < u)
                    u = e.c();

                if (e.c() > t)
                    t = e.c();

            } else {
                // An entry with an array lowers u to the negation of g() and raises t to h(),
                // instead of using c().
                if (-e.g() < u)
                    u = -e.g();

                if (e.h() > t)
                    t = e.h();
            }

            T0(e);
        }
    }

    @Override
    public int B() {
        return stackSize;
    }

    @Override
    public boolean C0() {
        return stackSize > 1;
    }

    @Override
    public String[] D0() {
        return stackLabels;
    }

    @Override
    public int q0() {
        return barShadowColor;
    }

    @Override
    public float c0() {
        return barBorderWidth;
    }

    @Override
    public int g() {
        return barBorderColor;
    }

    @Override
    public int x0() {
        return highLightAlpha;
    }
}

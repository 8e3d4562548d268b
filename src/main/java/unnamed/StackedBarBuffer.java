/*
 * Turns bar entries into rectangles through addBar: one per plain entry, or one per stack segment
 * when containsStacks is set and the entry has a value array. Width is x plus or minus half
 * barWidth, heights are scaled by phaseY, and reset runs once after all entries.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public class StackedBarBuffer  extends BaseBarBuffer {


    public StackedBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(BarEntrySource data) {

        // Compared against the index as a float, so a size of 4.5 feeds indices 0 to 4.
        float size = data.getEntryCount() * phaseX;

        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);

            // Null entries add no rectangle.
            if (e == null)
                continue;

            float x = e.f();
            float y = e.c();
            float[] vals = e.j();

            if (!containsStacks || vals == null) {

                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float top, bottom;

                // Not inverted, y of 5 gives top 5 and bottom 0, and y of -3 gives top 0 and
                // bottom -3; inverted swaps the roles.
                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                // Arguments are ordered bottom, right, top, left.
                addBar(bottom, right, top, left);

            } else {

                float posY = 0f;
                float negY = -e.g() ;
                float yStart = 0f;

                // fill the stack
                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];
                    float top;

                    // Positive values stack up from posY, so {2, 3} give spans 0 to 2 and 2 to 5;
                    // a negative value spans negY to negY plus its magnitude, then negY advances
                    // by that magnitude.
                    if (value >= 0f) {
                        top = posY;
                        yStart = posY + value;
                        posY = yStart;
                    } else {
                        top = negY;
                        yStart = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bt, bb;
                    if (inverted) {
                        bt = top <= yStart ? top : yStart;
                        bb = top >= yStart ? top : yStart;
                    } else {
                        bt = top >= yStart ? top : yStart;
                        bb = top <= yStart ? top : yStart;
                    }

                    // multiply the height of the rect with the phase
                    bt *= phaseY ;
                    bb *= phaseY ;

                    addBar(bb, right, bt, left);
                }
            }
        }

        reset();
    }
}

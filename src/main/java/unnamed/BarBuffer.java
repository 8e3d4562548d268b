/*
 * Turns a bar data set into rectangles stored as flat float quadruples (left, top, right, bottom)
 * in the inherited buffer, advancing the inherited index by four per bar. feed walks the entries,
 * cut short by phaseX. It emits one bar per entry, or one bar per stack segment when stacks are
 * enabled and the entry carries a stack array. feed reads barWidth and inverted as they stand when
 * it runs, so the setters take effect on the next feed.
 */
package unnamed;

import com.github.mikephil.charting.data.BarEntry;

public class BarBuffer extends ChartBuffer<IBarDataSet> {
    /**
     * When false, stack arrays on entries are ignored and each entry yields a single bar.
     */
    protected boolean containsStacks;
    protected int dataSet = 0;
    /**
     * When set, the smaller y bound is written as top and the larger as bottom.
     */
    protected boolean inverted = false;
    protected float barWidth = 1.0f;
    protected int groupCount;

    public BarBuffer(int size, int groupCount, boolean containsStacks) {
        super(size);
        this.groupCount = groupCount;
        this.containsStacks = containsStacks;
    }

    /**
     * Writes four consecutive slots starting at index and leaves index just past them; the buffer
     * must have room, or the write throws ArrayIndexOutOfBoundsException.
     */
    protected void addBar(float left, float top, float right, float bottom) {
        float[] values = this.buffer;
        int leftIndex = this.index;
        int topIndex = leftIndex + 1;
        values[leftIndex] = left;
        int rightIndex = topIndex + 1;
        values[topIndex] = top;
        int bottomIndex = rightIndex + 1;
        values[rightIndex] = right;
        this.index = bottomIndex + 1;
        values[bottomIndex] = bottom;
    }

    public void feed(IBarDataSet iBarDataSet) {
        // phaseX scales how many entries are drawn, and the float bound lets a fractional count
        // take one more entry: 10 entries at phaseX 0.55 gives 5.5, so i runs 0 to 5 and six
        // entries are fed.
        float entryCount = iBarDataSet.getEntryCount() * this.phaseX;
        float halfWidth = this.barWidth / 2.0f;
        for (int i = 0; i < entryCount; i++) {
            BarEntry entry = iBarDataSet.q(i);
            if (entry != null) {
                float x = entry.f();
                float y = entry.c();
                float[] stackValues = entry.j();
                if (this.containsStacks && stackValues != null) {
                    float posY = 0.0f;
                    // Positive segments grow upward from zero and negative ones from this start;
                    // each branch below advances its own running edge, so stack {3, 2} gives
                    // segments 0..3 and 3..5.
                    float negY = -entry.g();
                    for (float value : stackValues) {
                        float stackY;
                        float yStart;
                        // A zero value while either running edge is still zero yields a
                        // zero-height bar at that value and moves neither edge.
                        if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                            stackY = value;
                            yStart = stackY;
                        } else if (value >= 0.0f) {
                            stackY = value + posY;
                            yStart = posY;
                            posY = stackY;
                        } else {
                            // Negative values are added as magnitudes, so from negY -4 a value of
                            // -1 spans -4..-3 and negY becomes -3.
                            stackY = Math.abs(value) + negY;
                            yStart = negY;
                            negY = Math.abs(value) + negY;
                        }
                        float left = x - halfWidth;
                        float right = x + halfWidth;
                        float top;
                        float bottom;
                        if (this.inverted) {
                            bottom = yStart >= stackY ? yStart : stackY;
                            top = yStart <= stackY ? yStart : stackY;
                        } else {
                            top = yStart >= stackY ? yStart : stackY;
                            bottom = yStart <= stackY ? yStart : stackY;
                        }
                        float phaseY = this.phaseY;
                        addBar(left, top * phaseY, right, bottom * phaseY);
                    }
                } else {
                    float left = x - halfWidth;
                    float right = x + halfWidth;
                    float top;
                    float bottom;
                    if (this.inverted) {
                        if (y >= 0.0f) {
                            bottom = y;
                        } else {
                            bottom = 0.0f;
                        }
                        if (y <= 0.0f) {
                            top = y;
                        } else {
                            top = 0.0f;
                        }
                    } else {
                        if (y >= 0.0f) {
                            top = y;
                        } else {
                            top = 0.0f;
                        }
                        if (y <= 0.0f) {
                            bottom = y;
                        } else {
                            bottom = 0.0f;
                        }
                    }
                    // Only one bound is scaled by phaseY: top when it is above zero, otherwise
                    // bottom; y -2 uninverted gives top 0 and bottom -2 * phaseY.
                    if (top > 0.0f) {
                        top *= this.phaseY;
                    } else {
                        bottom *= this.phaseY;
                    }
                    addBar(left, top, right, bottom);
                }
            }
        }
        reset();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSet(int dataSet) {
        this.dataSet = dataSet;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }
}

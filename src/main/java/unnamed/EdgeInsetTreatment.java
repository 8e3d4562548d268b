/*
 * Wraps another edge treatment, passing each call through to it and changing only the angle used
 * when drawing.
 */
package unnamed;

public final class EdgeInsetTreatment extends EdgeTreatment {

    private final EdgeTreatment delegate;
    private final float offset;

    public EdgeInsetTreatment(EdgeTreatment delegate2, float offset2) {
        this.delegate = delegate2;
        this.offset = offset2;
    }

    @Override
    boolean a() {
        // Reports whatever the wrapped treatment reports.
        return this.delegate.a();
    }

    /**
     * Example: with offset 90, an endAngle of 180 reaches the delegate as 90, while the other
     * arguments pass through unchanged.
     */
    @Override
    public void getEdgePath(float length, float endAngle, float endCumulativeV, ShapePath endShape) {
        // Draws the delegate's edge shifted back by the fixed offset
        this.delegate.getEdgePath(length, endAngle - this.offset, endCumulativeV, endShape);
    }
}

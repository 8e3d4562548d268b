/*
 * Draws one edge as a two-segment arrow tip centred on the given position, sized from the
 * constructor radius less a 0.001 margin; the length and fraction arguments are not used.
 */
package unnamed;

public final class ArrowShapeEffect extends CornerPathProvider {
    private final float offset;

    public ArrowShapeEffect(float radius) {
        this.offset = radius - 0.001F;
    }

    @Override
    public void drawEdge(float length, float center, float fraction, ShapePath shapePath) {
        // Half the side of the square inscribed in the circle of this radius.
        float side = (float) (offset * Math.sqrt(2.0) / 2.0);
        // Since side is offset·√2/2, height comes out equal to side, so both legs slope at 45°;
        // e.g. offset 10 gives side ≈ 7.07 and height ≈ 7.07.
        float height = (float) Math.sqrt(Math.pow(offset, 2.0) - Math.pow(side, 2.0));
        shapePath.moveTo(center - side, (float) -(offset * Math.sqrt(2.0) - offset) + height);
        // The apex sits at −offset·(√2−1), about −4.14 for offset 10, with both ends height
        // further along y.
        shapePath.lineTo(center, (float) -(offset * Math.sqrt(2.0) - offset));
        shapePath.lineTo(center + side, (float) -(offset * Math.sqrt(2.0) - offset) + height);
    }

    @Override
    boolean requiresIntersection() {
        return true;
    }
}

package unnamed;

/**
 * Where a watermark layer goes on the image: x and y as fractions of the image's width and height
 * (0.25 is a quarter of the way in), and its rotation in degrees.
 */
public class Offset {

    private double x;
    private double y;
    private double angle;

    public Offset(double x, double y, double angle) {
        this.x = x;
        this.y = y;
        this.angle = angle;
    }

    public double getX() {
        return x;
    }

    public Offset setX(double x) {
        this.x = x;
        return this;
    }

    public double getY() {
        return y;
    }

    public Offset setY(double y) {
        this.y = y;
        return this;
    }

    public double getAngle() {
        return angle;
    }

    public Offset setAngle(double angle) {
        this.angle = angle;
        return this;
    }
}

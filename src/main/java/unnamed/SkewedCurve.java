/*
 * Piecewise rational curve whose shape and cutoff are parsed from a text description. get
 * evaluates the curve and getDiff returns its slope, and both pick their branch by comparing t
 * with the cutoff. The shape bends the section below the cutoff. With shape 1 that section is the
 * straight line f(t) = t, and with shape 2 and cutoff 0.5, f(0.25) = 0.125 / 0.75, which is about
 * 0.167.
 */
package unnamed;

public class SkewedCurve extends ParameterizedCurve {
    double cutoff;
    double shape;

    // Derivative of evaluateForward.
    private double evaluateInverse(double t) {
        double numerator;
        double denominator;
        if (t < this.cutoff) {
            double c = this.cutoff;
            // Below the cutoff the slope is s·c² over the square of that branch's denominator.
            // With shape 1 this is c²/c², which is 1, matching the straight line.
            numerator = this.shape * c * c;
            denominator = ((c - t) * this.shape + t) * (this.shape * (c - t) + t);
        } else {
            double c = this.cutoff;
            // Above the cutoff the slope is s·(1-c)² over the square of the upper branch's
            // denominator.
            numerator = (c - 1.0d) * this.shape * (c - 1.0d);
            double s = this.shape;
            denominator = (((-s) * (c - t)) - t + 1.0d) * (((-s) * (c - t)) - t + 1.0d);
        }
        return numerator / denominator;
    }

    @Override
    public double getDiff(double t) {
        return evaluateInverse(t);
    }

    SkewedCurve(String description) {
        this.description = description;
        // The shape is the first value after the opening parenthesis, and the cutoff is the next
        // comma-separated value. Another comma must follow the cutoff, or indexOf returns -1 and
        // substring throws.
        int leftParen = description.indexOf(40);
        int comma = description.indexOf(44, leftParen);
        this.shape = Double.parseDouble(description.substring(leftParen + 1, comma).trim());
        this.cutoff = Double.parseDouble(description.substring(comma + 1, description.indexOf(44, comma + 1)).trim());
    }

    private double evaluateForward(double t) {
        double numerator;
        double denominator;
        if (t < this.cutoff) {
            numerator = this.cutoff * t;
            denominator = t + (this.shape * (this.cutoff - t));
        } else {
            numerator = (1.0d - this.cutoff) * (t - 1.0d);
            denominator = (1.0d - t) - (this.shape * (this.cutoff - t));
        }
        return numerator / denominator;
    }

    @Override
    public double get(double t) {
        return evaluateForward(t);
    }
}

package unnamed;

/**
 * Base for curves through knot points. Values and derivatives are read per dimension at a given
 * time.
 */
public abstract class MathCurve {
    private final static int POLYNOMIAL = 0;
    final static int POINT = 2;

    /**
     * Creates a curve of the given type from the knot points specified by times and values.
     * <p>
     * <p>If there is only one knot point, the type is forced to {@link #POINT}; the curve then
     * returns the same values for all times.</p>
     * <p>
     * <p>{@link #POLYNOMIAL} gives a {@link PolynomialCurve}; any other type gives a
     * {@link MultiValueCurve}.</p>
     *
     * @param type      The type of curve
     * @param times     The time values of the knot points
     * @param values    The values at each knot point
     * @return The resulting MathCurve
     */
    public static MathCurve create(int type, double[] times, double[][] values) {
        // A single knot overrides the requested type, so a one-knot POLYNOMIAL request still
        // returns a SingleValueCurve. With empty arrays and type POINT, values[0] throws.
        if (times.length == 1) {
            type = POINT;
        }

        switch (type) {
            case POLYNOMIAL:
                return new PolynomialCurve(times, values);
            case POINT:
                return new SingleValueCurve(times[0], values[0]);
        }
        // Every type other than 0 and 2, such as 1, ends up here.
        return new MultiValueCurve(times, values);
    }



    /**
     * Creates an {@link IndexedCurve} from the given indices, times and values.
     *
     * @param indices The indices to use
     * @param times The time values of the knot points
     * @param values The values at each knot point
     */
    public static MathCurve createFromIndices(int[] indices, double[] times, double[][] values)
    {
        return new IndexedCurve(indices, times, values);
    }

    public abstract double getValue(double time, int dimension);

    public abstract void getValues(double time, double[] outPos);

    public abstract void getValuesFloat(double time, float[] outPos);

    public abstract double getDerivative(double time, int dimension);

    public abstract void getDerivativeValues(double time, double[] outVel);

    public abstract double[] getKnotValues();

    /**
     * Curve with a single knot point; it returns the same values for every time.
     */
    static class SingleValueCurve extends MathCurve {

        /**
         * Time of the only knot point
         */
        double value;

        /**
         * Values at the knot point
         */
        double[] values;

        /**
         * The array is kept by reference, so later changes to it by the caller show up in the
         * curve.
         */
        SingleValueCurve(double value, double[] values) {
            this.value = value;
            this.values = values;
        }


        @Override
        public void getValuesFloat(double time, float[] outPos) {
            // outPos must hold at least values.length entries; any entries past that are left
            // untouched. The same rule applies to getValues and getDerivativeValues.
            int count = values.length;
            for (int i = 0; i < count; i++) {
                outPos[i] = (float) values[i];
            }
        }

        @Override
        public void getDerivativeValues(double time, double[] outVel) {
            for (int i = 0; i < values.length; i++) {
                outVel[i] = 0;
            }
        }

        /**
         * Time is ignored. dimension must be below values.length.
         */
        @Override
        public double getValue(double time, int dimension) {
            return values[dimension];
        }

        @Override
        public void getValues(double time, double[] outPos) {
            System.arraycopy(values, 0, outPos, 0, values.length);
        }

        @Override
        public double getDerivative(double time, int dimension) {
            return 0;
        }

        /**
         * Returns the single knot time in a one-element array, not the values.
         */
        @Override
        public double[] getKnotValues() {
            return new double[]{value};
        }
    }
}

/*
 * Wraps primitive boolean, double, int and long values in their boxed types. boxBoolean uses
 * autoboxing, and the others construct new wrapper objects.
 */
package unnamed;

public final class Boxing {
    public static final Boolean boxBoolean(boolean zBoolean) {
        return zBoolean;
    }

    public static final Double boxDouble(double dDouble) {
        return new Double(dDouble);
    }

    public static final Integer boxInt(int iInt) {
        return new Integer(iInt);
    }

    public static final Long boxLong(long lLong) {
        return new Long(lLong);
    }
}

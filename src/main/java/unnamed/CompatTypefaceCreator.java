/*
 * Builds a Typeface by calling Typeface's declared createFromFamiliesWithDefault method through
 * reflection, with a one-element array of font families. getCreateMethod looks the method up and
 * makes it accessible. createTypeface wraps the given family into an array and invokes it
 * statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CompatTypefaceCreator extends FontFamilyTypefaceCreator {

    @Override
    protected Typeface createTypeface(Object varargFamilies) {
        try {
            // Where varargFamilies is Object param of createFromFamiliesWithDefault()
            Object vararg = (Object) Array.newInstance(fontFamilyType, 1);
            Array.set(vararg, 0, varargFamilies);

            // Static call, so the receiver is null; the default family is sans-serif, both int
            // arguments are -1, and reflection failures are rethrown unchecked.
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, vararg, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method getCreateMethod(Class<?> fontFamilyClass) throws NoSuchMethodException {
        // This one-element array is created only to obtain the array class for the family type,
        // which is the method's varargs parameter type.
        Object varargs = Array.newInstance(fontFamilyClass, 1);

        Method paramTypes = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault",
                varargs.getClass(), String.class, int.class, int.class);
        paramTypes.setAccessible(true);
        return paramTypes;
    }


}

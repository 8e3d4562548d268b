/*
 * Keeps the value of the FontType given at construction as a count for subclasses; getDelegate
 * returns null unless overridden.
 */
package unnamed;

public abstract class CountedBase {

    private int count;

    protected CountedBase(FontType font) {
        count = font.value;
    }

    protected final int getCount() {
        return count;
    }

    protected Delegate getDelegate() {
        return null;
    }
}

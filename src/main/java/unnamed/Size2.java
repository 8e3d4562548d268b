/*
 * Immutable width and height pair with value equality, a hash built from both fields, and a
 * Size(...) text form.
 */
package unnamed;

public final class Size2 {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Size2)) {
            return false;
        }
        Size2 size = (Size2) that;
        if (this.width != size.width) {
            return false;
        }
        if (this.height != size.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31*width+height; for width 3 and height 4 this gives
        // 0*31+3=3, then 3*31+4=97, so equal sizes share a hash.
        return (((0 * 31) + this.width) * 31) + this.height;
    }

    @Override
    public String toString() {
        int width = this.width;
        int height = this.height;
        return "Size(width=" + width + ", height=" + height + ")";
    }
}

/*
 * Immutable width and height pair that is equal to another when both values match, is ordered by
 * area, and can give its transpose or "WxH" text.
 */
package unnamed;

public class Dimensions implements Comparable<Dimensions> {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (other instanceof Dimensions) {
            Dimensions otherDim = (Dimensions)other;
            return (width == otherDim.width && height == otherDim.height);
        }
        return false;
    }
    @Override
    public int compareTo(Dimensions other) {
        // Orders by area only: 2x3 against 3x2 gives 6 - 6 = 0 even though equals is false, and
        // 4x4 against 3x5 gives 16 - 15 = 1.
        return width * height - other.width * other.height;
    }

    public Dimensions transpose() {
        return new Dimensions(height, width);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public int hashCode() {
        // Rotating width by 16 bits keeps transposed sizes apart: 1x2 hashes to 0x10002 and 2x1 to
        // 0x20001.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2))); //right rotated width XOR height
    }
    @Override
    public String toString() {
        return width + "x" + height;
    }
}

/*
 * Stores a grid of byte cells addressed as (x, y), kept as rows indexed by y and then columns by
 * x, and renders it as text. Callers write cells with set or setBoolean, and toString prints cells
 * holding 0 or 1 as digits and any other value as blank space.
 */
package unnamed;

import java.util.Arrays;

public final class ByteMatrix {
    private final byte[][] cells;
    private final int width;
    private final int height;

    public ByteMatrix(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public void fill(byte val) {
        for (byte[] iArr : this.cells) {
            Arrays.fill(iArr, val);
        }
    }

    @Override
    public String toString() {
        // Reserves two characters per cell plus two more; each row also appends a newline.
        StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);
        for (int y = 0; y < this.height; ++y) {
            byte[] ys = this.cells[y];
            for (int x = 0; x < this.width; ++x) {
                switch (ys[x]) {
                    case 0:
                        result.append(" 0");
                        break;
                    case 1:
                        result.append(" 1");
                        break;
                    default:
                        result.append("  ");
                }
            }
            result.append('\n');
        }
        return result.toString();
    }

    public byte get(int x, int y) {
        return this.cells[y][x];
    }

    /**
     * Returns the backing array itself, so writes through it change this matrix; note that it is
     * indexed [y][x].
     */
    public byte[][] getCells() {
        return cells;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * The int is narrowed to a byte, so values outside -128..127 wrap; for example 256 is stored
     * as 0 and then prints as " 0".
     */
    public void set(int x, int y, int value) {
        this.cells[y][x] = (byte) value;
    }

    public void setBoolean(int x, int y, boolean value) {
        this.cells[y][x] = (byte) (value ? 1 : 0);
    }
}

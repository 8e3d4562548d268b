/*
 * Width:height ratio kept in lowest terms and held in a static map keyed by its text, so of,
 * parse, fromSize and inverse reuse a cached instance when the reduced key is already present.
 * Equality and hash use the reduced integer pair, while ordering uses the float value.
 */
package unnamed;

import java.util.HashMap;

public class AspectRatio implements Comparable<AspectRatio> {
    private final int width;
    /**
     * Keyed by the reduced text, e.g. 1920 by 1080 is stored under "16:9".
     */
    final static HashMap<String, AspectRatio> cache = new HashMap<String, AspectRatio>(16);
    private final int height;

    public static AspectRatio of(int width, int height) {
        // Euclid gives gcd(1920, 1080) = 120, so the stored pair is 16:9; with both sides 0 the
        // divisor is 0 and the integer division throws ArithmeticException.
        int divisor = gcd(width, height);
        int reducedWidth = width / divisor;
        int reducedHeight = height / divisor;
        StringBuilder builder = new StringBuilder();
        builder.append(reducedWidth);
        builder.append(":");
        builder.append(reducedHeight);
        String key = builder.toString();
        AspectRatio cached = cache.get(key);
        if (cached != null) {
            return cached;
        }
        AspectRatio created = new AspectRatio(reducedWidth, reducedHeight);
        cache.put(key, created);
        return created;
    }

    private AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AspectRatio parse(String text) {
        // Exactly one colon is required, so "16:9" works while "16" or "1:2:3" throws; non-integer
        // parts throw NumberFormatException from Integer.valueOf, and "32:18" reduces to the same
        // 16:9 key.
        String[] parts = text.split(":");
        if (parts.length == 2) {
            return of(Integer.valueOf(parts[0]).intValue(), Integer.valueOf(parts[1]).intValue());
        }
        throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
    }

    public int compareTo(AspectRatio other) {
        if (equals(other)) {
            return 0;
        }
        // Distinct pairs never give 0: a larger float ratio gives 1 and anything else gives -1.
        return (((float) this.width) / ((float) this.height)) - (((float) other.width) / ((float) other.height)) > 0.0f ? 1 : -1;
    }

    public boolean equals(Object obj) {
        boolean result = false;
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof AspectRatio) {
            AspectRatio other = (AspectRatio) obj;
            if (this.width == other.width && this.height == other.height) {
                result = true;
            }
        }
        return result;
    }

    private static int gcd(int a, int b) {
        while (b != 0) {
            int previous = a;
            a = b;
            b = previous % b;
        }
        return a;
    }

    public static AspectRatio fromSize(Dimensions dimensions) {
        return of(dimensions.getWidth(), dimensions.getHeight());
    }

    public AspectRatio inverse() {
        return of(this.height, this.width);
    }

    public boolean matches(Dimensions dimensions, float tolerance) {
        return Math.abs(getRatio() - (((float) dimensions.getWidth()) / ((float) dimensions.getHeight()))) <= tolerance;
    }

    public int hashCode() {
        // Rotates width by 16 bits and XORs in height; 16:9 gives 1048576 ^ 9 = 1048585.
        return this.height ^ ((this.width >>> 16) | (this.width << 16));
    }

    public float getRatio() {
        return ((float) this.width) / ((float) this.height);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.width);
        builder.append(":");
        builder.append(this.height);
        return builder.toString();
    }
}

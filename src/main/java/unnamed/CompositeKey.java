/*
 * Value key built from two IntPair parts and an ImageKind for hash-based lookup. equals and
 * hashCode both use only those three parts and treat null as a value. Two keys that differ only in
 * flag are therefore equal and share a hash.
 */
package unnamed;

final class CompositeKey {
    private final ImageKind thirdPart;
    private final IntPair firstPart;
    private final IntPair secondPart;
    private final boolean flag;

    CompositeKey(IntPair firstPart, IntPair secondPart, ImageKind thirdPart, boolean flag) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey)) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        return objectsEqual(this.firstPart, other.firstPart)
                && objectsEqual(this.secondPart, other.secondPart)
                && objectsEqual(this.thirdPart, other.thirdPart);
    }

    @Override
    public String toString() {
        // Prints null for a missing third part and otherwise the ImageKind's integer value. flag
        // is not printed.
        return "[ " + this.firstPart + " , " + this.secondPart + " : "
                + (this.thirdPart == null ? "null" : Integer.valueOf(this.thirdPart.getValue()))
                + " ]";
    }

    private static boolean objectsEqual(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    private static int hashOrZero(Object obj) {
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    ImageKind getThirdPart() {
        return this.thirdPart;
    }

    IntPair getFirstPart() {
        return this.firstPart;
    }

    IntPair getSecondPart() {
        return this.secondPart;
    }

    public boolean hasNoSecondPart() {
        return this.secondPart == null;
    }

    @Override
    public int hashCode() {
        // XOR of the three part hashes, with null counted as zero, so equal keys hash equally.
        // Swapping the first and second parts keeps the same hash, although equals then tells the
        // two keys apart.
        return hashOrZero(this.firstPart)
                ^ hashOrZero(this.secondPart)
                ^ hashOrZero(this.thirdPart);
    }
}

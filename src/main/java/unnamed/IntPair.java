/*
 * Immutable pair of ints with value-based equality and hashing.
 */
package unnamed;

public class IntPair {

    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        // Any IntPair instance, subclasses included, can compare equal; equals and hashCode are
        // final, so subclasses cannot change this contract.
        if (!(other instanceof IntPair)) {
            return false;
        } else {
            IntPair otherRes = (IntPair) other;
            return this.first == otherRes.first && this.second == otherRes.second;
        }
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getFirst() {
        return this.first;
    }

    @Override
    public final int hashCode() {
        // XOR keeps the hash consistent with equals but mixes weakly: (1, 2) and (2, 1) both hash
        // to 3, and any (n, n) hashes to 0.
        return this.first ^ this.second;
    }

    @Override
    public final String toString() {
        // Renders first followed by second in parentheses, so (3, 7) prints as "3(7)".
        return this.first + "(" + this.second + ")";
    }
}

/*
 * Pairs a string key with a nullable Long and compares by both; the boolean constructor stores
 * true as 1 and false as 0.
 */
package unnamed;

public class StringLongPair {
    public String key;
    public Long value;

    public StringLongPair(String key, boolean value) {
        this(key, value ? 1L : 0L);
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual;
        isEqual = true;
        if (this == o) {
            isEqual = true;
        } else {
            if (!(o instanceof StringLongPair)) {
                isEqual = false;
            } else {
                // key is used without a null check, so a null key throws NullPointerException here
                // and in hashCode; a null value equals only another null value.
                if (!this.key.equals(((StringLongPair) o).key)) {
                    isEqual = false;
                } else {
                    if (this.value != null) {
                        isEqual = this.value.equals(((StringLongPair) o).value);
                    } else {
                        if (((StringLongPair) o).value != null) {
                            isEqual = false;
                        }
                    }
                }
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // For example, key "a" (hash 97) with value 1L gives 97·31 + 1 = 3008; a null value adds
        // 0.
        int r2 = this.key.hashCode() * 31;
        int r1 = 0;
        if (this.value != null) {
            r1 = this.value.hashCode();
        }
        return r2 + r1;
    }

    /**
     * Boxes the primitive into the public value field, which other code can still set to null
     * afterwards.
     */
    public StringLongPair(String key, long memory) {
        long memoryLocal;
        memoryLocal = memory;
        this.key = key;
        this.value = Long.valueOf(memoryLocal);
    }
}

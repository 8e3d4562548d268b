/*
 * Keeps one 64-symbol Base64 alphabet as char and byte encode tables plus a 128-slot reverse
 * table, with padding settings and a line length. Each encode method splits a 24-bit group into
 * 6-bit slices from the high end and returns the next write offset, so calls chain over one
 * buffer. The final-group methods handle the short last group with or without padding.
 */
package unnamed;

import java.util.Arrays;

public final class Base64Alphabet {
    private final char[] encodeChars;
    private final byte[] encodeBytes;
    /**
     * Indexed by character code: 0..63 is the symbol's position, -1 means not in the alphabet, and
     * -2 marks the padding character.
     */
    private final int[] decodeTable;
    final String name;

    final boolean padded;

    final char paddingChar;

    final int lineLength;
    public Base64Alphabet(String name, String chars, boolean padded, char paddingChar, int lineLength) {
        this.encodeChars = new char[64];
        this.encodeBytes = new byte[64];
        this.decodeTable = new int[128];
        this.name = name;
        this.padded = padded;
        this.paddingChar = paddingChar;
        this.lineLength = lineLength;
        int n = chars.length();
        if (n != 64) {
            throw new IllegalArgumentException("Base64Alphabet length must be exactly 64 (was "+n+")");
        }
        chars.getChars(0, n, encodeChars, 0);
        Arrays.fill(this.decodeTable, -1);
        for (int i = 0; i < n; i++) {
            char c = this.encodeChars[i];
            encodeBytes[i] = (byte) c;
            // Every character must be below 128, since the reverse table has 128 slots; a higher
            // one throws ArrayIndexOutOfBoundsException here. A repeated character keeps the index
            // of its last occurrence.
            this.decodeTable[c] = i;
        }
        // Written after the symbols, so a padding character that is also in the alphabet ends up
        // decoding as -2.
        if (padded) {
            this.decodeTable[paddingChar] = -2;
        }
    }

    /**
     * Example: 0x123456 splits into 000100 100011 010001 010110, so the symbols at positions 4,
     * 35, 17 and 22 are written.
     */
    public int encodeBlockToBytes(int bits24, byte[] out, int o) {
        out[o++] = encodeBytes[(bits24 >> 18) & 63];
        out[o++] = encodeBytes[(bits24 >> 12) & 63];
        out[o++] = encodeBytes[(bits24 >>  6) & 63];
        out[o++] = encodeBytes[ bits24        & 63];
        return o;
    }

    public int encodeBlockToChars(int bits24, char[] out, int o) {
        out[o++] = encodeChars[(bits24 >> 18) & 63];
        out[o++] = encodeChars[(bits24 >> 12) & 63];
        out[o++] = encodeChars[(bits24 >>  6) & 63];
        out[o++] = encodeChars[ bits24        & 63];
        return o;
    }


    /**
     * charCount is the number of real bytes in the last group: 2 emits three symbols and any other
     * value emits two. When padded, padding fills the output out to four symbols; otherwise
     * nothing is added.
     */
    public int encodeFinalToBytes(int bits24, int charCount, byte[] out, int o) {
        out[o++] = encodeBytes[(bits24 >> 18) & 63];
        out[o++] = encodeBytes[(bits24 >> 12) & 63];
        if (padded) {
            byte pad = (byte) paddingChar;
            out[o++] = (charCount == 2) ? encodeBytes[(bits24 >> 6) & 63] : pad;
            out[o++] = pad;
            return o;
        } else {
            if (charCount == 2) {
                out[o++] = encodeBytes[(bits24 >> 6) & 63];
            }
            return o;
        }
    }


    public int encodeFinalToChars(int bits24, int charCount, char[] out, int o) {
        out[o++] = encodeChars[(bits24 >> 18) & 63];
        out[o++] = encodeChars[(bits24 >> 12) & 63];
        if (padded) {
            out[o++] = (charCount == 2) ? encodeChars[(bits24 >> 6) & 63] : paddingChar;
            out[o++] = paddingChar;
            return o;
        } else {
            if (charCount == 2) {
                out[o++] = encodeChars[(bits24 >> 6) & 63];
            }
            return o;
        }
    }
    public Base64Alphabet(Base64Alphabet delegate, String altName, int lineLength) {
        this(delegate, altName, delegate.padded, delegate.paddingChar, lineLength);
    }
    public Base64Alphabet(Base64Alphabet delegate, String altName, boolean padded, char paddingChar, int lineLength) {
        this.encodeChars = new char[64];
        this.encodeBytes = new byte[64];
        this.decodeTable = new int[128];
        this.name = altName;
        System.arraycopy(delegate.encodeBytes, 0, encodeBytes, 0, delegate.encodeBytes.length);
        System.arraycopy(delegate.encodeChars, 0, encodeChars, 0, delegate.encodeChars.length);
        System.arraycopy(delegate.decodeTable, 0, decodeTable, 0, delegate.decodeTable.length);
        this.padded = padded;
        this.paddingChar = paddingChar;
        this.lineLength = lineLength;
    }

    public int getLineLength() {
        return this.lineLength;
    }

    @Override
    public String toString() {
        return name;
    }
}

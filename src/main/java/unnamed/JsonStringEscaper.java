/*
 * Escapes a string into backslash sequences, building the result in a reusable segmented buffer.
 * For each character, escape consults the short-escape table. A zero entry, or a character beyond
 * the table, is copied as is. A negative entry emits six characters: backslash, u, two zeros and
 * two hex digits. Any other entry emits a backslash followed by that entry as a character.
 */
package unnamed;

public final class JsonStringEscaper {
    private static final char[] hexDigits;
    private static final byte[] escapeTable;

    static {
        hexDigits = EscapeTables.getHexDigits();
        escapeTable = EscapeTables.getEscapeTable();
    }

    protected SegmentedTextBuilder bufferPool;
    protected final char[] escapeBuffer;

    public JsonStringEscaper() {
        // Slots 0, 2 and 3 stay fixed as backslash, '0' and '0'; each escape rewrites slot 1 and,
        // for the six-character form, slots 4 and 5.
        escapeBuffer = new char[6];
        escapeBuffer[0] = '\\';
        escapeBuffer[2] = '0';
        escapeBuffer[3] = '0';
    }

    private int writeUnicodeEscape(int c, char[] buf) {
        buf[1] = 'u';
        // The high and low nibbles pick the two digits; for example, 0x1F uses hexDigits[1] and
        // hexDigits[15].
        buf[4] = hexDigits[c >> 4];
        buf[5] = hexDigits[c & 0xF];
        return 6;
    }

    private int writeShortEscape(int escapeVal, char[] buf) {
        buf[1] = (char) escapeVal;
        return 2;
    }


    public char[] escape(String key) {
        // The builder is created on first use and reset on every call, so one builder and its
        // segments serve all calls on this instance.
        SegmentedTextBuilder buf = bufferPool;
        if (buf == null) {
            buf = new SegmentedTextBuilder(null);
            bufferPool = buf;
        }
        char[] out = buf.resetAndGetBuffer();
        int[] shortEscapes = EscapeTables.getShortEscapeTable();
        int limit = shortEscapes.length;
        int len = key.length();
        int i = 0;
        int pos = 0;
        while (i < len) {
            char c = key.charAt(i);
            if (c < limit && shortEscapes[c] != 0) {
                int index = i + 1;
                char next = key.charAt(i);
                i = index;
                c = next;
            } else {
                if (pos >= out.length) {
                    out = buf.finishCurrentSegment();
                    pos = 0;
                }
                out[pos++] = c;
                i++;
                continue;
            }
            int escape;
            int esc;
            int escapeLen;
            int full;
            int rem;
            escape = shortEscapes[c];
            esc = c;
            if (escape < 0) {
                escapeLen = writeUnicodeEscape(esc, escapeBuffer);
            } else {
                escapeLen = writeShortEscape(escape, escapeBuffer);
            }
            full = pos + escapeLen;
            // An escape that overflows the segment is split. For example, with 2 free slots and a
            // 6-character escape, 2 characters end this segment, 4 start the next, and pos becomes
            // 4.
            if (full > out.length) {
                rem = out.length - pos;
                if (rem > 0) {
                    System.arraycopy(escapeBuffer, 0, out, pos, rem);
                }
                out = buf.finishCurrentSegment();
                pos = escapeLen - rem;
                System.arraycopy(escapeBuffer, rem, out, 0, pos);
            } else {
                System.arraycopy(escapeBuffer, 0, out, pos, escapeLen);
                pos = full;
            }
        }
        // Marks the used length of the last segment before all segments are joined into one array.
        buf.setCurrentLength(pos);
        return buf.getContentsAsArray();
    }
}

/*
 * Reads a BitMatrix as a flat bit sequence through a BitSource cursor, whose mode selects one of
 * three segment decoders. Each decoder loops while its can-decode check accepts the next bits and
 * appends characters to a shared StringBuilder. When the remaining bits fail that check, a
 * recognised marker makes the decoder skip bits, change mode or align, and otherwise the run
 * stops. decode then runs decodeSegment round after round, carrying an extra value from one round
 * into the next as a prefix, until a round consumes no bits. readBits does no bounds checking, so
 * the checks compare offsets with getSize before reading.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * Decodes a bit stream into text, switching between character modes as it reads.
 */
final class QrBitStreamDecoder {

    private final BitMatrix matrix;
    private final BitSource bitSource;
    /**
     * Shared by all three segment decoders within one round and cleared at the start of each
     * decodeSegment call.
     */
    private final StringBuilder resultBuilder;

    QrBitStreamDecoder(BitMatrix source) {
        this.bitSource = new BitSource();
        this.resultBuilder = new StringBuilder();
        this.matrix = source;
    }

    /**
     * Tries 5 bits first and widens to 6 only for values outside 5..15; callers rely on
     * canDecodeAlphanumeric to ensure the bits exist. The 5-bit value 15 gives '$', and 5..14 give
     * digits, for example 7 gives (char)(7+43) = '2'.
     */
    private DecodedChar decodeAlphanumeric(int bitOffset) {
        int expandedSymbol = readBits(bitOffset, 5);
        int endCondition7 = 15;
        if (expandedSymbol == endCondition7) {
            return new DecodedChar(bitOffset + 5, '$');
        } else if (expandedSymbol >= 5 && expandedSymbol < 15) {
            return new DecodedChar(bitOffset + 5, (char) (expandedSymbol + 48 - 5));
        } else {
            expandedSymbol = readBits(bitOffset, 6);
            // Six-bit values 32..57 map to 'A'..'Z', since 32+33 = 65 = 'A' and 57+33 = 90 = 'Z'.
            if (expandedSymbol >= 32 && expandedSymbol < 58) {
                return new DecodedChar(bitOffset + 6, (char) (expandedSymbol + 33));
            } else {
                char symbolChar;
                // Values 58..62 map to '*', ',', '-', '.' and '/'; any other value throws.
                switch (expandedSymbol) {
                    case 58:
                        symbolChar = 42;
                        break;
                    case 59:
                        symbolChar = 44;
                        break;
                    case 60:
                        symbolChar = 45;
                        break;
                    case 61:
                        symbolChar = 46;
                        break;
                    case 62:
                        symbolChar = 47;
                        break;
                    default:
                        throw new IllegalStateException("Decoding invalid alphanumeric value: ".concat(String.valueOf(expandedSymbol)));
                }
                return new DecodedChar(bitOffset + 6, symbolChar);
            }
        }
    }

    /**
     * Shares the 5-bit '$' and digit handling with decodeAlphanumeric, then widens to 7 and then 8
     * bits; the returned position grows by the width actually read.
     */
    private DecodedChar decodeByte(int offset) throws FormatException {
        int endCondition7 = 15;
        int i;

        i = readBits(offset, 5);
        if (i == endCondition7) {
            return new DecodedChar(offset + 5, '$');
        } else if (i < 5 || i >= endCondition7) {
            i = readBits(offset, 7);
            // Values 64..89 plus 1 give 'A'..'Z'; 90..115 plus 7 give 'a'..'z', for example 90+7 =
            // 97 = 'a'.
            if (i >= 64 && i < 90) {
                return new DecodedChar(offset + 7, (char) (i + 1));
            } else if (i >= 90 && i < 116) {
                return new DecodedChar(offset + 7, (char) (i + 7));
            }

            i = readBits(offset, 8);
            char digitChar;
            // The 8-bit values 232..252 each map to one punctuation character or a space; any
            // other value throws FormatException.
            switch (i) {
                case 232:
                    digitChar = 33;
                    break;
                case 233:
                    digitChar = 34;
                    break;
                case 234:
                    digitChar = 37;
                    break;
                case 235:
                    digitChar = 38;
                    break;
                case 236:
                    digitChar = 39;
                    break;
                case 237:
                    digitChar = 40;
                    break;
                case 238:
                    digitChar = 41;
                    break;
                case 239:
                    digitChar = 42;
                    break;
                case 240:
                    digitChar = 43;
                    break;
                case 241:
                    digitChar = 44;
                    break;
                case 242:
                    digitChar = 45;
                    break;
                case 243:
                    digitChar = 46;
                    break;
                case 244:
                    digitChar = 47;
                    break;
                case 245:
                    digitChar = 58;
                    break;
                case 246:
                    digitChar = 59;
                    break;
                case 247:
                    digitChar = 60;
                    break;
                case 248:
                    digitChar = 61;
                    break;
                case 249:
                    digitChar = 62;
                    break;
                case 250:
                    digitChar = 63;
                    break;
                case 251:
                    digitChar = 95;
                    break;
                case 252:
                    digitChar = 32;
                    break;
                default:
                    throw FormatException.a();
            }
            return new DecodedChar(offset + 8, digitChar);
        }
        // 5-bit values 5..14 become '0'..'9'.
        return new DecodedChar(offset + 5, (char) (i + 48 - 5));
    }

    /**
     * With fewer than 7 bits left, 4 bits give a single value, 10 fills the second slot, and the
     * position jumps to getSize; a 4-bit 0 gives 10 in both slots. Otherwise 7 bits minus 8 are
     * split by 11: 32 gives 24, so 2 and 2, and the maximum 127 gives 119, so 10 and 9.
     */
    private DecodedKanjiChunk decodeKanjiChar(int bitOffset) throws FormatException {
        int nextBitOffset = bitOffset + 7;
        if (nextBitOffset > matrix.getSize()) {
            int lastByte = readBits(bitOffset, 4);
            if (lastByte == 0) {
                return new DecodedKanjiChunk(matrix.getSize(), 10, 10);
            } else {
                return new DecodedKanjiChunk(matrix.getSize(), --lastByte, 10);
            }
        } else {
            // canDecodeKanji only passes when one of the top four of these bits is set, so the raw
            // value is at least 8 and the subtraction never goes negative.
            int firstByte = readBits(bitOffset, 7) - 8;
            int byte1 = firstByte / 11;
            int byte2 = firstByte % 11;
            return new DecodedKanjiChunk(nextBitOffset, byte1, byte2);
        }
    }

    /**
     * True only when at least three bits remain and all three are zero; with fewer than three bits
     * left it returns false.
     */
    private boolean isTerminator(int bitOffset) {
        int checkEnd = bitOffset + 3;
        if (checkEnd > matrix.getSize()) {
            return false;
        }
        int position;
        while ((position = bitOffset) < checkEnd) {
            if (matrix.get(position)) {
                return false;
            }
            bitOffset++;
        }
        return true;
    }

    /**
     * Matches the pattern 00100 from bitOffset, where only bit 2 is set. With fewer than five bits
     * left only the bits present are checked, so a trailing 00 passes without bit 2 ever being
     * read.
     */
    private boolean isNumericStart(int bitOffset) {
        int checkEnd = bitOffset + 1;
        if (checkEnd > matrix.getSize()) {
            return false;
        }
        int index = 0, count = 5;
        int checkOffset;
        while (index < count) {
            if ((checkOffset = index + bitOffset) >= matrix.getSize()) {
                break;
            }
            if (index == 2) {
                if (!matrix.get(bitOffset + 2)) {
                    return false;
                }
            } else if (matrix.get(checkOffset)) {
                return false;
            }
            index++;
        }
        return true;
    }

    /**
     * True when at least one bit remains and up to four bits from bitOffset, cut short at the end,
     * are all zero.
     */
    private boolean isEndOfSegment(int bitOffset) {
        int checkEnd = bitOffset + 1;
        if (checkEnd > matrix.getSize()) {
            return false;
        }
        int index = 0, count = 4;
        int checkOffset;
        while (index < count) {
            if ((checkOffset = index + bitOffset) >= matrix.getSize()) {
                break;
            }
            if (matrix.get(checkOffset)) {
                return false;
            }
            index++;
        }
        return true;
    }

    /**
     * Checks availability before each read and accepts exactly what decodeAlphanumeric maps: 5-bit
     * 5..15, otherwise 6-bit 16..62. A 6-bit value in 16..31 already has a 5-bit prefix in 8..15,
     * so in practice the second test decides only 32..62.
     */
    private boolean canDecodeAlphanumeric(int current) {
        if (current + 5 > matrix.getSize()) {
            return false;
        }
        int next = readBits(current, 5);
        if (next < 5 || next >= 16) {
            if (current + 6 > matrix.getSize()) {
                return false;
            }
            next = readBits(current, 6);
            if (next < 16 || next >= 63) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts exactly the values decodeByte maps, namely 5-bit 5..15, 7-bit 64..115 or 8-bit
     * 232..252, each only after checking that many bits remain.
     */
    private boolean canDecodeByte(int current) {
        if (current + 5 > matrix.getSize()) {
            return false;
        }
        int next = readBits(current, 5);
        if (next < 5 || next >= 16) {
            if (current + 7 > matrix.getSize()) {
                return false;
            } else {
                next = readBits(current, 7);
                if (next < 64 || next >= 116) {
                    if (current + 8 > matrix.getSize()) {
                        return false;
                    } else {
                        next = readBits(current, 8);
                        if (next < 232 || next >= 253) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * With fewer than 7 bits left, passes if at least 4 remain, which matches decodeKanjiChar's
     * 4-bit branch. Otherwise it passes unless the four bits at current..current+3 are all zero.
     */
    private boolean canDecodeKanji(int current) {
        if (current + 7 > matrix.getSize()) {
            return current + 4 <= matrix.getSize();
        }
        int end;
        // The loop covers the first three bits; end ends up as current+3 and is checked after the
        // loop.
        for (int index = current; index < (end = current + 3); index++) {
            if (matrix.get(index)) {
                return true;
            }
        }
        return matrix.get(end);
    }

    /**
     * A final character ends the round as done with the text so far. Otherwise the loop stops at
     * the first undecodable bits and a not-done state is returned.
     */
    private DecodeState decodeAlphanumericSegment() {
        while (this.canDecodeAlphanumeric(bitSource.getBitOffset())) {
            DecodedChar decodedChar = this.decodeAlphanumeric(bitSource.getBitOffset());
            bitSource.setBitOffset(decodedChar.getNewPosition());
            if (decodedChar.isFinal()) {
                DecodeResult result = new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString());
                return new DecodeState(result, true);
            }
            resultBuilder.append(decodedChar.getValue());
        }
        // Three zero bits switch mode. The pattern 00100 instead skips five bits, or jumps to the
        // end if five or fewer remain, then calls skipFill. If neither matches, the offset stays
        // put and decodeSegments ends the round.
        if (this.isTerminator(bitSource.getBitOffset())) {
            bitSource.skipBits(3);
            bitSource.switchMode();
        } else if (this.isNumericStart(bitSource.getBitOffset())) {
            if (bitSource.getBitOffset() + 5 < this.matrix.getSize()) {
                bitSource.skipBits(5);
            } else {
                bitSource.setBitOffset(this.matrix.getSize());
            }
            bitSource.skipFill();
        }
        return new DecodeState(false);
    }

    /**
     * Same flow as decodeAlphanumericSegment, except that the 00100 case finishes with alignToByte
     * instead of skipFill.
     */
    private DecodeState decodeByteSegment() throws FormatException {
        while (this.canDecodeByte(bitSource.getBitOffset())) {
            DecodedChar decodedChar = this.decodeByte(bitSource.getBitOffset());
            bitSource.setBitOffset(decodedChar.getNewPosition());
            if (decodedChar.isFinal()) {
                DecodeResult result = new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString());
                return new DecodeState(result, true);
            }
            resultBuilder.append(decodedChar.getValue());
        }
        if (this.isTerminator(bitSource.getBitOffset())) {
            bitSource.skipBits(3);
            bitSource.switchMode();
        } else if (this.isNumericStart(bitSource.getBitOffset())) {
            if (bitSource.getBitOffset() + 5 < this.matrix.getSize()) {
                bitSource.skipBits(5);
            } else {
                bitSource.setBitOffset(this.matrix.getSize());
            }
            bitSource.alignToByte();
        }
        return new DecodeState(false);
    }

    /**
     * Each chunk supplies two values, appended in order. A finished chunk ends the round, and its
     * second value becomes the extra unless the chunk also flags end of segment.
     */
    private DecodeState decodeKanjiSegment() throws FormatException {
        DecodeResult result;
        while (this.canDecodeKanji(bitSource.getBitOffset())) {
            DecodedKanjiChunk decodedChar = this.decodeKanjiChar(bitSource.getBitOffset());
            bitSource.setBitOffset(decodedChar.getNewPosition());
            if (decodedChar.isFinished()) {
                result = decodedChar.isEndOfSegment() ? new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString()) : new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString(), decodedChar.getSecondValue());
                return new DecodeState(result, true);
            }
            // The first value is appended before the end-of-segment check, so a chunk flagged that
            // way still contributes its first value.
            resultBuilder.append(decodedChar.getFirstValue());
            if (decodedChar.isEndOfSegment()) {
                result = new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString());
                return new DecodeState(result, true);
            }
            resultBuilder.append(decodedChar.getSecondValue());
        }
        // Up to four zero bits: align to a byte boundary, then skip four bits.
        if (this.isEndOfSegment(bitSource.getBitOffset())) {
            bitSource.alignToByte();
            bitSource.skipBits(4);
        }
        return new DecodeState(false);
    }

    /**
     * A mode switch only changes the mode, so one round can pass through several segment decoders
     * in turn. The returned result comes from the last segment run and is null-checked by
     * decodeSegment.
     */
    private DecodeResult decodeSegments() throws FormatException {
        int initialOffset;
        boolean isDone;
        DecodeState state;
        // Keep decoding while a segment moves the position on without finishing.
        do {
            initialOffset = bitSource.getBitOffset();
            if (bitSource.isAlphanumericMode()) {
                state = this.decodeAlphanumericSegment();
            } else if (bitSource.isByteMode()) {
                state = this.decodeByteSegment();
            } else {
                state = this.decodeKanjiSegment();
            }
            isDone = state.isDone();
        } while (initialOffset != bitSource.getBitOffset() && !isDone);
        return state.getResult();
    }


    /**
     * Each round's text is passed through TextDecoder.decode and appended when the result is
     * non-null. A pending extra becomes the prefix of the next round. Rounds stop when one ends
     * where it began: rounds ending at 20, 35 and 35 stop after the third, and the builder's
     * content is returned.
     */
    String decode(StringBuilder extraBuilder, int offset) throws NotFoundException, FormatException {
        String extraString = null;
        DecodeResult result;
        while (true) {
            result = decodeSegment(offset, extraString);
            String decodedString = TextDecoder.decode(result.getText());
            if (decodedString != null) {
                extraBuilder.append(decodedString);
            }
            extraString = result.hasExtra() ? String.valueOf(result.getExtra()) : null;
            if (offset == result.getNewPosition()) {
                return extraBuilder.toString();
            }
            offset = result.getNewPosition();
        }
    }


    /**
     * Clears the shared builder first so one round's text does not repeat in the next, then seeds
     * it with extraText and moves the cursor to offset.
     */
    DecodeResult decodeSegment(int offset, String extraText) throws FormatException {
        resultBuilder.setLength(0);
        if (extraText != null) {
            resultBuilder.append(extraText);
        }
        bitSource.setBitOffset(offset);
        DecodeResult result = this.decodeSegments();
        if (result != null && result.hasExtra()) {
            // Carry the pending extra value over to the result.
            return new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString(), result.getExtra());
        }
        // The new position comes from the cursor after decoding.
        return new DecodeResult(bitSource.getBitOffset(), resultBuilder.toString());
    }

    /**
     * Packs numBits bits starting at bitOffset into an int with the first bit most significant:
     * bits 1, 0, 1 give 4+1 = 5. The calls in this class read 4 to 8 bits.
     */
    static int readBitsFrom(BitMatrix matrix, int bitOffset, int numBits) {
        int result = 0;
        for (int i = 0; i < numBits; ++i) {
            if (!matrix.get(bitOffset + i)) continue;
            result |= 1 << numBits - i - 1;
        }
        return result;
    }

    int readBits(int bitOffset, int numBits) {
        return QrBitStreamDecoder.readBitsFrom(this.matrix, bitOffset, numBits);
    }
}

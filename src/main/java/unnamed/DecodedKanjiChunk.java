/*
 * Holds two counts checked to lie in 0..10 beside a state passed to the superclass; a count of 10
 * marks its slot as full.
 */
package unnamed;

import com.google.zxing.FormatException;

final class DecodedKanjiChunk extends CodeHolder {

    private final int first;
    private final int second;

    DecodedKanjiChunk(int state, int first, int second) throws FormatException {
        super(state);
        // Any count outside 0..10, such as 11 or -1, throws before either field is set.
        if (first < 0 || first > 10 || second < 0 || second > 10) {
            throw FormatException.getFormatInstance();
        }
        this.first = first;
        this.second = second;
    }

    int getFirst() {
        return first;
    }

    int getSecond() {
        return second;
    }

    boolean isFirstFull(){
        return first == 10;
    }

    boolean isSecondFull(){
        return second == 10;
    }
}

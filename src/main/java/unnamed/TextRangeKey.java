/*
 * Value key made of a string and two ints, usable in hash-based collections.
 */
package unnamed;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

class TextRangeKey implements RangeKey {
    private String text;
    private int first;
    private int second;

    TextRangeKey(String text, int first, int second) {
        this.text = text;
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof TextRangeKey))
            return false;
        TextRangeKey textRangeKey = (TextRangeKey) object;
        // Equal only when text matches null-safely and both ints match: ("ab", 1, 3) equals
        // another ("ab", 1, 3) but not ("ab", 3, 1).
        return !TextUtils.equals(text,
                textRangeKey.text) || first != textRangeKey.first || second != textRangeKey.second ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares.
        return ObjectsCompat.hash(text, first, second);
    }
}

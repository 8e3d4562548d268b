/*
 * Validates an NMTOKEN attribute value. validate trims surrounding white space, rejects empty text
 * and checks every remaining char as a name char. When normalizing, it returns the trimmed text
 * only if trimming changed it.
 */
package unnamed;

import javax.xml.stream.XMLStreamException;

public final class NmtokenValidator extends AttributeValidator {
    public NmtokenValidator(QName2 name, DefaultValueHolder elem, int ix, boolean starting, boolean collapsible) {
        super(name, elem, ix, starting, collapsible);
    }

    @Override
    public AttributeValidator copyWithIndent(int ix) {
        return new NmtokenValidator(this.name, this.elem, ix, this.starting, this.collapsible);
    }

    @Override
    public int getTokenType() {
        return 8;
    }

    @Override
    public String validate(ValidationContext ctxt, char[] ch, int start, int end, boolean normalize) throws XMLStreamException {
        // Original length, compared after trimming to tell whether a normalized copy is needed.
        int origLen = end - start;
        // skip leading white space
        while (start < end && ParseState.isSpace(ch[start])) {
            start++;
        }
        if (start >= end) {
            return reportError(ctxt, "Empty NMTOKEN value");
        }
        // move end back to the last non-space character
        while (--end > start && ParseState.isSpace(ch[end])) {
        }
        // end is inclusive after the loop above. Example: "  ab " with start 0 and end 5 trims to
        // start 2 and end 3, so len is 2, which differs from 5, and "ab" is returned.
        for (int i = start; i <= end; i++) {
            char c = ch[i];
            if (!ParseState.isNameChar(c, starting, collapsible)) {
                return reportInvalidChar(ctxt, c, "not valid NMTOKEN character");
            }
        }
        if (normalize) {
            int len = end - start + 1;
            if (len != origLen) {
                return new String(ch, start, len);
            }
        }
        // Null means no replacement: either the value had nothing to trim or normalize was false.
        return null;
    }

    @Override
    public void validateDefault(InputReporter sr, boolean normalize) throws XMLStreamException {
        String str = checkDefaultValue(sr, normalize);
        if (normalize) {
            this.elem.setValue(str);
        }
    }
}

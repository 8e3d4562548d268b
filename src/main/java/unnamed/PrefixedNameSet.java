/*
 * Holds a non-empty set of qualified names in one flat String array, and reports whether a QName2
 * is in it and how to print it. When prefixed, each name takes two slots, prefix then local part,
 * so three names fill six slots; otherwise only local parts are kept. Matching compares by
 * reference, so an equal string held in a different object does not match.
 */
package unnamed;

public final class PrefixedNameSet extends NameSet {

    final String[] names;

    final boolean prefixed;

    public PrefixedNameSet(boolean prefixed, QName2[] names) {
        this.prefixed = prefixed;
        int size = names.length;
        // Rejecting empty input lets matches read names[0] and names[1] without a length check.
        if (size == 0) {
            throw new IllegalStateException("Trying to construct empty PrefixedNameSet");
        }
        this.names = new String[prefixed ? size + size : size];
        int index = 0;
        for (int i = 0; i < size; ++i) {
            QName2 blah = names[i];
            if (prefixed) {
                this.names[index++] = blah.getPrefix();
            }
            this.names[index++] = blah.getLocalPart();
        }
    }

    @Override
    public void appendTo(StringBuilder sb, String separator) {
        for (int i = 0, end = names.length; i < end; ) {
            // The index advances inside the body, by one or two slots per name. A null prefix
            // prints the local part alone, so {"x","a",null,"b"} with separator ", " gives "x:a,
            // b".
            if (i > 0) {
                sb.append(separator);
            }
            if (prefixed) {
                String prefix = names[i++];
                if (prefix != null) {
                    sb.append(prefix);
                    sb.append(':');
                }
            }
            sb.append(names[i++]);
        }
    }

    @Override
    public boolean matches(QName2 name) {
        int len = names.length;
        String lname = name.getLocalPart();
        String[] names = this.names;
        if (prefixed) {
            String pname = name.getPrefix();
            // Let's split more to optimize single match case.
            if ((names[1] == lname) && (names[0] == pname)) {
                return true;
            }
            for (int i = 2; i < len; i += 2) {
                if ((names[i + 1] == lname) && (names[i] == pname)) {
                    return true;
                }
            }
        } else { // no prefix
            if (names[0] == lname) {
                return true;
            }
            for (int i = 1; i < len; ++i) {
                if (names[i] == lname) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasMultiple() {
        return (names.length > 1);
    }
}

/*
 * Mutable qualified name made of an optional prefix and a local part, where an empty prefix is
 * stored as null. equals, matchesWithXml and isXmlnsDeclaration compare strings with ==, including
 * against string literals. The hash is cached until reset changes the name, which lets one
 * instance be reused.
 */
package unnamed;

public final class QName2 implements Comparable<QName2> {
    private String localPart;
    private String prefix;
    /**
     * 0 means not yet computed, so a name whose real hash is 0 is recomputed on every call.
     */
    volatile int cachedHash = 0;

    public QName2(String prefix, String local) {
        this.localPart = local;
        // Storing an empty prefix as null makes "" and null prefixes compare equal and hash alike.
        this.prefix = prefix != null && prefix.length() == 0 ? null : prefix;
    }

    @Override
    public int compareTo(QName2 other) {
        String n2;
        int rc;
        // Unprefixed names sort before prefixed ones: (null, "b") against ("a", "a") gives -1
        // without looking at the local parts; prefixes are compared first only when both names
        // have one.
        if (other.prefix != null && other.prefix.length() != 0) {
            if (this.prefix != null && this.prefix.length() != 0) {
                rc = this.prefix.compareTo(other.prefix);
                if (rc != 0) {
                    return rc;
                }
            } else {
                return -1;
            }
        } else {
            n2 = this.prefix;
            if (n2 != null && n2.length() > 0) {
                return 1;
            }
        }

        n2 = other.localPart;
        rc = this.localPart.compareTo(n2);
        return rc;
    }

    // Names are compared by identity, so they are expected to be interned.
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof QName2)) {
            return false;
        } else {
            QName2 otherQName = (QName2)other;
            return this.localPart != otherQName.localPart ? false : this.prefix == otherQName.prefix;
        }
    }

    public boolean matchesWithXml(boolean hasNsPrefix, String remainder) {
        if (hasNsPrefix) {
            // With a namespace prefix, the name must have the prefix "xml" and the local part
            // remainder itself, both compared by reference.
            return "xml" != this.prefix ? false : this.localPart == remainder;
        } else if (this.localPart.length() != remainder.length() + 4) {
            return false;
        } else {
            return !this.localPart.startsWith("xml:") ? false : this.localPart.endsWith(remainder);
        }
    }

    @Override
    public int hashCode() {
        int thash = this.cachedHash;
        if (thash == 0) {
            thash = this.localPart.hashCode();
            if (this.prefix != null) {
                thash ^= this.prefix.hashCode();
            }

            this.cachedHash = thash;
        }

        return thash;
    }

    public boolean isXmlnsDeclaration() {
        // True for the unprefixed name "xmlns" or for any name with the prefix "xmlns", both
        // compared by reference.
        return this.prefix == null ? this.localPart == "xmlns" : this.prefix == "xmlns";
    }

    public QName2 reset(String prefix, String local) {
        this.localPart = local;
        this.prefix = prefix != null && prefix.length() == 0 ? null : prefix;
        // Clearing the cache makes the next hashCode use the new name; a name reset while it is a
        // key in a hash collection no longer matches the bucket it was stored in.
        this.cachedHash = 0;
        return this;
    }

    @Override
    public String toString() {
        if (this.prefix != null && this.prefix.length() != 0) {
            // Sized exactly for the prefix, the colon and the local part, for example 3 + 1 + 4
            // for "xml:lang".
            StringBuilder sb = new StringBuilder(this.prefix.length() + 1 + this.localPart.length());
            sb.append(this.prefix);
            sb.append(':');
            sb.append(this.localPart);
            return sb.toString();
        } else {
            return this.localPart;
        }
    }

    public String getLocalPart() {
        return this.localPart;
    }

    public String getPrefix() {
        return this.prefix;
    }
}

/*
 * Immutable attribute event carrying a qualified name, a string value and a specified flag, which
 * isOptional reports. One constructor builds the QName from its parts and the other takes a
 * ready-made one; equality works against any XmlNamedValue.
 */
package unnamed;

import javax.xml.namespace.QName;

public class CdataAttribute
    extends BaseEvent
    implements XmlNamedValue
{
    final QName name;

    final String value;

    final boolean specified;

    public CdataAttribute(SourceLocator loc,
                          String localName, String nsURI, String prefix, String value,
                          boolean specified)
    {
        super(loc);
        this.value = value;
        // Picks the QName constructor by which parts are present. No prefix and no namespace gives
        // QName(localName). A prefix with a null namespace uses the empty namespace so that the
        // three-argument form can be used.
        if (prefix == null) {
            if (nsURI == null) {
                name = new QName(localName);
            } else {
                name = new QName(nsURI, localName);
            }
        } else {
            if (nsURI == null) {
                nsURI = "";
            }
            name = new QName(nsURI, localName, prefix);
        }
        this.specified = specified;
    }

    public CdataAttribute(SourceLocator loc,
                          QName name, String value, boolean specified)
    {
        super(loc);
        this.name = name;
        this.value = value;
        this.specified = specified;
    }
    /*
    ///////////
    // XmlNamedValue impl:
    */

    public @Override boolean isOptional() { return specified; }

    public @Override String getLocalPrefix() { return "CDATA"; }

    public @Override QName getName() { return name; }

    public @Override String getValue() { return value; }

    /*
    ///////////
    // Overrides:
    */

    public @Override int getEventType() { return 10; }

    /**
     * Uses only name and value, which stays consistent with equals because equal objects share
     * both. Both must be non-null here and in equals.
     */
    public @Override int hashCode() {
        return name.hashCode() ^ value.hashCode();
    }

    public @Override boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof XmlNamedValue)) return false;
        XmlNamedValue other = (XmlNamedValue) o;
        // Matches any XmlNamedValue with the same name, value and optional flag whose local prefix
        // is also CDATA.
        return (name.equals(other.getName()))
            && (value.equals(other.getValue()))
            && (isOptional() == other.isOptional())
            && stringsEqual(getLocalPrefix(), other.getLocalPrefix());
    }
}

package unnamed;

import javax.xml.namespace.QName;
import javax.xml.stream.events.XMLEvent;

/**
 * A string value named by a QName, with a local prefix and an optional flag.
 */
public interface XmlNamedValue extends XMLEvent
{

    /**
     * Returns the QName of this value.
     */
    public QName getName();

    /**
     * Returns the String local prefix of this value.
     */
    public java.lang.String getLocalPrefix();

    /**
     * Returns the value of this named value.
     */
    public String getValue();

    /**
     * Returns true if this value is optional.
     */
    public boolean isOptional();

}

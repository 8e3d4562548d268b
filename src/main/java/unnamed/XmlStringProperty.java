package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * XML object holding a single string value, read and written through getValue and setValue.
 */
public interface XmlStringProperty extends XmlObject {

    /**
     * Gets the value
     */
    String getValue();

    /**
     * Sets the value
     */
    void setValue(String value);
}

package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A date value element, as XmlDateValue reads it.
 */
public interface DateXmlObject extends XmlObject {
}

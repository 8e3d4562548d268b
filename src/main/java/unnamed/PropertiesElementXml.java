package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The properties element of a NamedContainerXml.
 */
public interface PropertiesElementXml extends XmlObject {
}

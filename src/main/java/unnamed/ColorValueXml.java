package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A colour value that SheetPropertiesXml sets as the tab colour.
 */
public interface ColorValueXml extends XmlObject {
}

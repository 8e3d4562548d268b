package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * A property element of a sheet's properties (SheetPropertiesXml).
 */
public interface SheetPropertyXml extends XmlObject {
}

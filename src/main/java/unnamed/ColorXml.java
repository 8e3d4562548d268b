package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The tab colour element of a sheet's properties (SheetPropertiesXml).
 */
public interface ColorXml extends XmlObject {
}

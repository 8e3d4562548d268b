/*
 * XML object whose getDefault returns paragraph properties as a CTPPr.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;

public interface StyleDefaultsXml extends XmlObject
{
    CTPPr getDefault();
}

/*
 * XMLBeans type with one accessor that returns its ReportXml child.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlFamilyObject extends XmlObject {
    ReportXml getFamilyInfo();
}

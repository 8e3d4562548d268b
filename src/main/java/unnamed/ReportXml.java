/*
 * XmlBeans type exposing a summary settings object and a details custom-property object.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ReportXml extends XmlObject {
   XmlSettingsObject getSummary();

   CustomPropertyXml getDetails();
}

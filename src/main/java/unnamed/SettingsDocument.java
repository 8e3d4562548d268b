/*
 * XmlBeans document type whose root element holds settings that can be read or replaced.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SettingsDocument extends XmlObject {
    SettingsContainer getRootElement();

    XmlFamilyObject getSettings();

    void setSettings(XmlFamilyObject xmlFamilyObject);
}

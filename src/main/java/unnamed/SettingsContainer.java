/*
 * XmlBeans-typed XML element that exposes its Settings child through getSettings.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SettingsContainer extends XmlObject {
    Settings getSettings();
}

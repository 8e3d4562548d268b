package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * The settings element that SettingsContainer returns.
 */
public interface Settings extends XmlObject {
}

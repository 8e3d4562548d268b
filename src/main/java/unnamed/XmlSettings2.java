/*
 * XmlBeans type exposing an enabled flag and an ExtensionList of configuration.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlSettings2
extends XmlObject {
    public ExtensionList getConfig();

    public boolean isEnabled();
}

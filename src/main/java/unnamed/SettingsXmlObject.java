/*
 * XMLBeans type with primary and secondary se0 blocks and an enabled flag.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface SettingsXmlObject extends XmlObject {
    se0 getPrimaryBlock();

    se0 getSecondaryBlock();

    boolean isEnabledFlag();
}

/*
 * XMLBeans document type that exposes its settings element and accepts a digest byte array.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlSettingsObject extends XmlObject
{
    XmlSettings getSettings();

    void setDigest(byte[] digest);
}

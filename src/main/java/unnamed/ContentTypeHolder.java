/*
 * XmlBeans object that exposes three typed child parts through getters.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ContentTypeHolder extends XmlObject {

    ContentFirstPart getFirstPart();

    CustomXmlObject getSecondPart();

    ContentThirdPart getThirdPart();

}

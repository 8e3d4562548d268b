package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * Blip fill and fill properties come from separate typed accessors.
 */
public interface CtLineProperties extends XmlObject {

    public CustomerInfo getBlipFill();

    public ConfigXmlObject getFillProperties();

}

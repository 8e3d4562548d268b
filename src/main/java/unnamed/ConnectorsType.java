/*
 * XMLBeans element type exposing an id, a source reference and connector elements, singly or as an
 * array.
 */
package unnamed;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

public interface ConnectorsType extends XmlObject {

    CtParagraph getSourceRef();

    CttblType getConnectorElement();

    BigInteger getId();

    CttblType[] getConnectorArray();
}

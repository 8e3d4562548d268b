/*
 * Marker XML type that adds no members to the XmlObject contract.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface EmptyXmlDocument extends XmlObject {}

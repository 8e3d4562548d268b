/*
 * XML document type that exposes a payload element and a header element.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ResponseDocument extends XmlObject {

  TimedXmlObject getPayload();

  ValueNode getHeader();
}

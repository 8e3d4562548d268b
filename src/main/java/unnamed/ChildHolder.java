/*
 * XmlBeans type that exposes a single child string-value element.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ChildHolder extends XmlObject
{
	StringValueXml getChild();
}

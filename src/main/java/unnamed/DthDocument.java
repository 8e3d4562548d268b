/*
 * Defines an XmlBeans object that exposes a parameters accessor and a headers accessor.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public abstract interface DthDocument extends XmlObject {
	public abstract DthParameters getParameters();

	public abstract IdentifiedNamedXml getHeaders();
}

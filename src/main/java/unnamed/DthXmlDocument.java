/*
 * Defines an XmlBeans object with one request setter and five getters: info, address, summary,
 * details and status.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public abstract interface DthXmlDocument extends XmlObject {
	public abstract void setRequest(TextElement paramTextElement);

	public abstract TimedXmlObject getInfo();

	public abstract TimedXmlObject getAddress();

	public abstract ChartPartAccessor getSummary();

	public abstract ChartXmlObject getDetails();

	public abstract CtLineProperties getStatus();
}

/*
 * XmlBeans type whose content is read and written as plain text.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlStringValue3 extends XmlObject
{
	String getText();
	
	void setText(final String text);
}

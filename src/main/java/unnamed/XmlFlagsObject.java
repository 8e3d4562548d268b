package unnamed;

import org.apache.xmlbeans.XmlObject;

/**
 * XmlBeans object exposing three boolean flags.
 */
public interface XmlFlagsObject extends XmlObject
{
	/**
	 * Each of the three flags is read and written through its own accessor pair.
	 */
	boolean isPrimary(); 
	void setPrimary(boolean tf);

	boolean isSelected();
	void setSelected(boolean tf);

	boolean isVisible(); 
	void setVisible(boolean tf);	
}

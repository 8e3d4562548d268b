/*
 * XmlBeans object with a getter and setter for a WordprocessingML justification enum.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;

public interface WordJustification extends XmlObject {
	   STJc.Enum getJc();
	   void setJc(STJc.Enum jc);
}

/*
 * XMLBeans node whose value is set either as a long or as text.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ValueNode extends XmlObject {

    void setValueLong(long valueLong);

    void setValueText(String valueText);
}

/*
 * XMLBeans object type that reads its plan value, singly or by index.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface PlanXmlObject extends XmlObject {
    XYPoint getPlan();

    XYPoint getPlanAt(int index);
}

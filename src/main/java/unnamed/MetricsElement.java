/*
 * XMLBeans type with read-only integer values for bottom inset, height and spacing.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface MetricsElement extends XmlObject {

    int getBottomInset();

    int getHeight();

    int getSpacing();
}

/*
 * Gives typed access to an XML-backed chart's layout, primary and secondary axes, legend and
 * title.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ChartElements extends XmlObject
{
      IdentifiedNamedXml getLayout();
      AxisElement getPrimaryAxis();
      AxisElement getSecondaryAxis();
      XmlBackedDocument getLegend();
      XmlBackedDocument getTitle();

    }

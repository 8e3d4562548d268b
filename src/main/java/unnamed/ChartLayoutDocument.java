/*
 * XML-backed chart layout node with a plot layout and an optional manual layout.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ChartLayoutDocument extends XmlObject  {
  ChartAxisSettings getPlotLayout();
  
  boolean hasManualLayout();
  
  ChartAxisSettings getManualLayout();
}

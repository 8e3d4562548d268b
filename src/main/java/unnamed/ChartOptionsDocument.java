/*
 * XML-backed chart options node exposing the plot options and series options.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ChartOptionsDocument extends XmlObject {
  PlotOptions getPlotOptions();
  
  PlanDetails2 getSeriesOptions();
}

package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLegend;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPlotArea;

/**
 * XML bean giving access to the parts of a chart.
 */
public interface ChartPartAccessor extends XmlObject
{

    /**
     * Gets the "title" element
     */
    ResponseDocument getTitle();

    /**
     * Gets the "plotArea" element
     */
    CTPlotArea getPlotArea();

    /**
     * Gets the "legend" element
     */
    CTLegend getLegend();

    /**
     * Gets the "axes" element
     */
    ConfigXmlObject getAxes();

}

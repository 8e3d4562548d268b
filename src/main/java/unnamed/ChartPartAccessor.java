package unnamed;

import org.apache.xmlbeans.XmlObject;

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
    PlotArea getPlotArea();

    /**
     * Gets the "legend" element
     */
    CustomerInfo getLegend();

    /**
     * Gets the "axes" element
     */
    ConfigXmlObject getAxes();

}

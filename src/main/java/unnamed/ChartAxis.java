/*
 * Declares read-only getters over an XmlBeans chart axis element, covering properties named for
 * tick marks, tick label positions, number formats, gridlines, shape and text properties, crossing
 * settings, scaling, position, deletion and the axis id. Each getter returns the typed child
 * object. No setters are declared, so changes must go through the underlying XmlObject.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.chart.a;
import org.openxmlformats.schemas.drawingml.x2006.chart.c;
import org.openxmlformats.schemas.drawingml.x2006.chart.j;
import org.openxmlformats.schemas.drawingml.x2006.chart.k;

public interface ChartAxis extends XmlObject {
    k getMajorTickLabelPosition();

    k getMinorTickLabelPosition();

    ChartFill getNumFmt();

    TimedXmlObject getTxPr();

    boolean isDeleted();

    c getCrossesAxis();

    ChartNumberFormat getScaling();

    j getLabelAlign();

    c getCrosses();

    TimedXmlObject getMajorGridlines();

    TimedXmlObject getSpPr();

    ChartNumberFormat getScalingOrientation();

    k getMajorTickMark();

    ChartShape getCrossBetween();

    TimedXmlObject getMinorGridlines();

    a getAxisId();

    ChartShape getAuto();

    ChartFill getSourceLinkedNumFmt();

    k getMinorTickMark();

    a getAxisPosition();
}

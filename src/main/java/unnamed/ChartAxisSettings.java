/*
 * Declares an XMLBeans view of a layout element with four numeric values X, Y, W and H, each
 * paired with its own mode accessor set, plus a layout target. For each part, isSet tells whether
 * it is present, get reads it and addNew creates and returns it.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.chart.d;
import org.openxmlformats.schemas.drawingml.x2006.chart.e;

public interface ChartAxisSettings extends XmlObject {
    boolean isSetX();

    ChartDoubleValue addNewX();

    d addNewXMode();

    boolean isSetY();

    d addNewYMode();

    ChartDoubleValue addNewY();

    boolean isSetW();

    boolean isSetH();

    boolean isSetXMode();

    boolean isSetYMode();

    boolean isSetWMode();

    ChartDoubleValue getX();

    d getXMode();

    ChartDoubleValue getY();

    d getYMode();

    boolean isSetHMode();

    ChartDoubleValue getW();

    ChartDoubleValue getH();

    e getLayoutTarget();

    e addNewLayoutTarget();

    boolean isSetLayoutTarget();

    ChartDoubleValue addNewW();

    d getWMode();

    d getHMode();

    ChartDoubleValue addNewH();

    d addNewWMode();

    d addNewHMode();
}

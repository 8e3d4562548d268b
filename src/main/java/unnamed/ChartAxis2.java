/*
 * Declares accessors on an XmlObject. Every member is an abstract no-argument method returning a
 * type from the drawingml chart schema package, a local wrapper type or a boolean, and nothing
 * here implements them.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.chart.a;
import org.openxmlformats.schemas.drawingml.x2006.chart.b;
import org.openxmlformats.schemas.drawingml.x2006.chart.c;
import org.openxmlformats.schemas.drawingml.x2006.chart.j;
import org.openxmlformats.schemas.drawingml.x2006.chart.k;

public interface ChartAxis2 extends XmlObject {
    c B3();
    a G1();
    k d2();
    k e2();
    TimedXmlObject Q2();
    TimedXmlObject k1();
    AxisElement I4();
    AxisElement t1();
    TimedXmlObject e3();
    TimedXmlObject F();
    ChartShape r3();
    ChartShape g1();
    j l4();
    ChartFill I0();
    ChartFill b0();
    boolean M0();
    a g3();
    b bx();
    c getCrosses();
    k getMajorTickMark();
    k getMinorTickMark();
    b getCrossBetween();
}

/*
 * XML object holding a minimum and a maximum long value, each readable and settable.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface LongRangeXml extends XmlObject
{
    long getMinValue();

    long getMaxValue();

    void setMinValue(long minValue);

    void setMaxValue(long maxValue);
}

package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.STXmlDataType;

/**
 * Describes a data value by its xpath and data type.
 */
public interface XmlDataInfo extends XmlObject
{
    /**
     * Returns the xpath of the value.
     */
    public String getXpath();

    /**
     * Returns the data type of the value.
     */
    public STXmlDataType.Enum getDataType();

    /**
     * Returns the position of the value.
     */
    public long getPosition();

}

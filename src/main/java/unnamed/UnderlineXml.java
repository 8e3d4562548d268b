package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STUnderline;

/**
 * XML bean holding an underline style value.
 */

public interface UnderlineXml extends XmlObject
{
    /**
     * Returns one of the STUnderline enum constants.
     */
    STUnderline.Enum getUnderline();

    /**
     * Replaces the underline style held in this bean.
     */
    void setUnderline(STUnderline.Enum underline);
}

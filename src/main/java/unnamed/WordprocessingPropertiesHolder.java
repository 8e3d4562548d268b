/*
 * XmlBeans-backed interface that returns WordprocessingML property objects of type a for
 * paragraph, run, table, section, body, font and numbering, with presence checks for the table and
 * paragraph properties.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.a;

public interface WordprocessingPropertiesHolder extends XmlObject
{
    a getParagraphProps();
    
    a getRunProps();
    
    a getTableProps();
    
    boolean hasTableProps();
    
    boolean hasParagraphProps();
    
    a getSectionProps();
    
    a getBodyProps();
    
    a getFontProps();
    
    a getRunProperties();
    
    a getNumberingProps();
}

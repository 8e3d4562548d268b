/*
 * XmlObject sub-interface exposing section-property accessors, including a presence check, and two
 * accessors returning VerticalAlignXml.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;

public interface WordBodyXml extends XmlObject {

    public boolean hasSectPr() ;
    public  CTSectPr getSectPr() ;
    public VerticalAlignXml getPPr() ;
    public  CTSectPr getBodySectPr() ;
    public VerticalAlignXml getRPr() ;

    }

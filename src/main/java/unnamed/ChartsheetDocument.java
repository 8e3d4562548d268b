/*
 * Declares an XMLBeans document type whose root holds a CTChartsheet, and offers parse4 to read
 * such a document from a stream against TYPE.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTChartsheet;

/**
 * An XML document.
 */
public interface ChartsheetDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized, by looking up the compiled schema type
     * system through this interface's own class loader.
     */
    public static final SchemaType TYPE = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ChartsheetDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("chartsheet99dedoctype");
    
    CTChartsheet getChartsheet();
    
    /**
     * Parses instances of this type.
     */
    public static final class Factory
    {
        public static ChartsheetDocument parse4(InputStream is) throws XmlException, IOException { return (ChartsheetDocument) XmlBeans.getContextTypeLoader().parse( is, TYPE, null ); }
    }
}

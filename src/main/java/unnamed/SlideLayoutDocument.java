/*
 * Declares an XMLBeans document type whose SchemaType is resolved once, when the interface
 * initializes, from a named type system loaded through this interface's class loader.
 * Factory.parse10 parses a stream against that type with no options and casts the result to this
 * interface.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface SlideLayoutDocument extends XmlObject
{
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SlideLayoutDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("sldlayout638edoctype");
    
    public CommonSlideData getCommonSlideData();
    
    public static final class Factory
    {
        public static SlideLayoutDocument parse10(InputStream is) throws XmlException, IOException
        {
            return (SlideLayoutDocument) XmlBeans.getContextTypeLoader().parse(is, type, null);
        }
    }
}

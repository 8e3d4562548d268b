/*
 * XMLBeans document type for a footnotes element, exposing its footnotes and signature as XmlNode
 * values. The static type field resolves the schema type once, when the interface is initialized,
 * and Factory uses it to create an empty document or parse one from a stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface XmlFootnotesDocument extends XmlObject
{

    /**
     * The lookup goes through this interface's class loader, so the compiled schema type system
     * must be loadable from the same classpath.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(XmlFootnotesDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("footnotes8773doctype");

     XmlNode getFootnotes();

     XmlNode getSignature();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        public static XmlFootnotesDocument newInstance2() {
          return (XmlFootnotesDocument) XmlBeans.getContextTypeLoader().newInstance( XmlFootnotesDocument.type, null );
        }

        public static XmlFootnotesDocument parse2(InputStream xis)
          throws XmlException, IOException {
          // Null options mean XMLBeans defaults. Malformed input raises XmlException, and stream
          // read failures raise IOException.
          return (XmlFootnotesDocument) XmlBeans.getContextTypeLoader().parse( xis, XmlFootnotesDocument.type, null );
        }
    }

}

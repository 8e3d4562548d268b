/*
 * XmlBeans document type for a styles element. TYPE is resolved once from a compiled type system
 * loaded through this interface's class loader. The nested Factory creates empty instances or
 * parses a stream against that type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface StylesDocument extends XmlObject {
    public static final SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(StylesDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("styles2732doctype");

    Styles getStylesA();

    Styles getStylesB();

    public static final class Factory {
        public static StylesDocument create() {
            return (StylesDocument) XmlBeans.getContextTypeLoader().newInstance(StylesDocument.TYPE, null);
        }

        public static StylesDocument parse6(InputStream inputStream) throws XmlException, IOException {
            // Input that does not match TYPE raises XmlException, and stream read failures raise
            // IOException.
            return (StylesDocument) XmlBeans.getContextTypeLoader().parse(inputStream, StylesDocument.TYPE, null);
        }
    }
}

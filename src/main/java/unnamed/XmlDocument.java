/*
 * The schema type is resolved once, when the interface is initialized, and then shared by parsing.
 * Factory.parse9 reads a stream with the context type loader and checks it against that type.
 * getRoot returns the document's CtsSlidedContainer root element.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML document type resolved from the bundled schema type system.
 */
public interface XmlDocument extends XmlObject {
    /**
     * The type system is loaded through this interface's class loader, and the named handle is
     * looked up in it. Any failure surfaces the first time the interface is initialized.
     */
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(XmlDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("sld1b98doctype");

    final class Factory {
        public static XmlDocument parse9(InputStream is) throws XmlException, IOException {
            // Null options mean default parse settings; the result is cast to this interface.
            return (XmlDocument) XmlBeans.getContextTypeLoader().parse(is, XmlDocument.TYPE, null);
        }
    }

    CtsSlidedContainer getRoot();
}

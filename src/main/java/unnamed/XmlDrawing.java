/*
 * XMLBeans interface for a drawing element that exposes its drawing object and an int id. Factory
 * is the schema type resolved by handle from a compiled type system loaded through this
 * interface's class loader. The nested factory uses the context type loader to create an empty
 * instance or parse a stream against that type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public interface XmlDrawing extends XmlObject {
    SchemaType Factory=(SchemaType) XmlBeans.typeSystemForClassLoader(XmlDrawing.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctdrawing2748type");
    org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.a getDrawingObject();
    int getId();

    final class XmlDrawingFactory {
        public static XmlDrawing newInstance5() {
            return (XmlDrawing) XmlBeans.getContextTypeLoader().newInstance(XmlDrawing.Factory, null);
        }

        public static XmlDrawing parse3(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (XmlDrawing) XmlBeans.getContextTypeLoader().parse(is, XmlDrawing.Factory, options);
        }
    }
}

/*
 * XMLBeans document interface whose schema type is resolved once, when the interface is
 * initialized, from a named type system loaded through this interface's class loader. Both
 * accessors return a CTSst. The nested factory creates empty instances, or parses an input stream
 * against that type, through the context type loader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSst;

public interface DoctypeDocument extends XmlObject {
   SchemaType DOCUMENT_TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader(DoctypeDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("sstf81fdoctype");

   CTSst getDocType();

   CTSst getDocumentType();

   public static final class DoctypeDocumentFactory {
      public static DoctypeDocument newInstance14() {
         return (DoctypeDocument)XmlBeans.getContextTypeLoader().newInstance(DoctypeDocument.DOCUMENT_TYPE, null);
      }

      public static DoctypeDocument parse11(InputStream stream) throws XmlException, IOException {
         return (DoctypeDocument)XmlBeans.getContextTypeLoader().parse(stream, DoctypeDocument.DOCUMENT_TYPE, null);
      }
   }
}

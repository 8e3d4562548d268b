/*
 * Typed XMLBeans view of one XML document whose two accessors both return EntryArrayXml. The
 * static documentType is resolved once, when the interface is initialized, and Factory passes it
 * so that new and parsed instances carry this schema type.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface CmAuthorListDocument extends XmlObject {
    /**
     * Looked up in the compiled type system found through this interface's class loader, by system
     * name and then by type handle.
     */
    SchemaType documentType = (SchemaType) XmlBeans
            .typeSystemForClassLoader(CmAuthorListDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("cmauthorlst86abdoctype");

    EntryArrayXml getCmAuthorList();

    EntryArrayXml getAuthorListMeta();

    final class Factory {
        public static CmAuthorListDocument newInstance() {
            return (CmAuthorListDocument) XmlBeans.getContextTypeLoader().newInstance(CmAuthorListDocument.documentType, null);
        }

        public static CmAuthorListDocument parse(InputStream stream) throws XmlException, IOException {
            // Null options mean XMLBeans defaults; input that cannot be read as this document type
            // raises XmlException.
            return (CmAuthorListDocument) XmlBeans.getContextTypeLoader().parse(stream, CmAuthorListDocument.documentType, null);
        }
    }
}

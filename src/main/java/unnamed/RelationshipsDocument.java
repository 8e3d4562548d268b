/*
 * XMLBeans document type for a relationships element, with a factory that parses an input stream
 * against the schema type held in TYPE.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;

public interface RelationshipsDocument extends XmlObject {

    RelationshipsElement getRelationships();

    final class Factory {
        public static RelationshipsDocument parse13(
                InputStream is)
                throws XmlException, IOException {
            return (RelationshipsDocument) XmlBeans.getContextTypeLoader().parse(is, TYPE, null);
        }
    }

    /**
     * Resolved once from the type system found through this interface's class loader; parse13
     * passes it so the parsed object can be cast to this interface.
     */
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(
            RelationshipsDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE")
            .resolveHandle("relationships93b3doctype");
}

/*
 * XMLBeans string type whose type field looks up its SchemaType by handle in the type system
 * loaded through this interface's class loader.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlString;

public interface RelationshipIdString extends XmlString {
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(RelationshipIdString.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
                    .resolveHandle("strelationshipid1e94type");
}

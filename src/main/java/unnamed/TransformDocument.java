/*
 * XMLBeans document type whose schema type is resolved once, when the interface is initialized,
 * from the type system found through its own class loader. Factory.parse8 parses a DOM node
 * against that type and casts the result.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

public interface TransformDocument extends XmlObject {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(TransformDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s0B482D0B338CC9641C1543C3510577FE").resolveHandle("transforme335doctype");

    XmlElementType getTransform();

    public static final class Factory {
        public static TransformDocument parse8(Node node) throws XmlException {
            return (TransformDocument) XmlBeans.getContextTypeLoader().parse(node, TransformDocument.type, null);
        }
    }
}

/*
 * Declares an XMLBeans-bound element with metadata and a settable string value, plus a factory
 * that creates empty instances of its schema type.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface TextElement extends XmlObject {
    /**
     * This is resolved once, through this interface's class loader, from a named handle in the
     * generated type system.
     */
    SchemaType SCHEMA_TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader(TextElement.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctsertxd722type");

    Metadata getMetadata();

    void setValue(String value);

    public static final class Factory {
        public static TextElement newInstance() {
            return (TextElement)XmlBeans.getContextTypeLoader().newInstance(TextElement.SCHEMA_TYPE, null);
        }
    }
}

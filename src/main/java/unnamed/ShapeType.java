/*
 * XmlBeans interface for a shape element with six accessors for its child parts. TYPE is resolved
 * once from the compiled type system loaded by this interface's class loader.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface ShapeType extends XmlObject {
    SchemaType TYPE = (SchemaType) XmlBeans.typeSystemForClassLoader(ShapeType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
            .resolveHandle("ctshapee40btype");

    ShapePropertiesHolder getShapeProperties();

    TextBodyHolder getTextBody();

    DrawingXmlHolder getStyle();

    ShapePropertiesHolder getFillProperties();

    TextBodyHolder getTextBodyProperties();

    DrawingXmlHolder getNonVisualProperties();

    final class Factory {
        public static ShapeType create() {
            // Returns a new, empty instance of the schema type above.
            return (ShapeType) XmlBeans.getContextTypeLoader().newInstance(TYPE, null);
        }
    }
}

/*
 * Declares an XMLBeans-bound text run that holds optional run properties and a text string. The
 * nested Factory creates new empty instances of this type.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.main.j;

public interface RegularTextRun extends XmlObject {
    /**
     * The schema type is looked up once, through this interface's class loader, by resolving a
     * named handle in a generated type system.
     */
    SchemaType SCHEMA_TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader(RegularTextRun.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctregulartextrun7e3dtype");

    j getRunProperties();

    boolean hasRunProperties();

    void setRunProperties(j properties);

    j addNewRunProperties();

    String getText();

    void setText(String text);

    public static final class Factory {
        /**
         * New instances come from the context type loader, typed by SCHEMA_TYPE and created with
         * no options.
         */
        public static RegularTextRun newInstance() {
            return (RegularTextRun)XmlBeans.getContextTypeLoader().newInstance(RegularTextRun.SCHEMA_TYPE, null);
        }
    }
}

package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * XML bean of the chart space schema type.
 */
public interface ChartSpaceDocument extends XmlObject
{

    ContentTypeHolder getChart();

    TextProperties getTx();

    TextProperties getTextProperties();

    // ============================================================
    // Factory for obtaining instances of the object.

    /**
     * A static factory class to obtain instances of this type.
     */
    public static final class Factory {

        /**
         * Create a new instance of this object.
         */
        public static ChartSpaceDocument newInstance17() {
            // Creates the instance through the context type loader, while type is resolved once,
            // through this interface's own class loader. The cast assumes both loaders see the
            // same compiled schema.
            return (ChartSpaceDocument) XmlBeans.getContextTypeLoader().newInstance(ChartSpaceDocument.type, null);
        }
    }

    /**
     * The static instance of the schema type of the object.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ChartSpaceDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctchartspacef9b4type");
}

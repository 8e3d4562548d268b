/*
 * XmlBeans-typed view of a group shape element that exposes its child parts. Its Factory creates
 * empty instances of the schema type resolved in TYPE.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface GroupShapeXml extends XmlObject
{
    ShapeType getNvGrpSpPr();

    CtShapeProperties getGrpSpPr();

    DthDocument getExtList();

    ConnectorType3d getXfrm();

    StyleReference getStyleRef();

    CtShapeProperties getChildShapes();

    final class Factory
    {
        /**
         * Creates an instance through the context type loader, with no options.
         */
        public static GroupShapeXml newInstance() {
          return (GroupShapeXml) XmlBeans.getContextTypeLoader().newInstance(GroupShapeXml.TYPE, null);
        }
    }

    /**
     * Resolved once when the interface is initialized, from the type system bound to this
     * interface's class loader.
     */
    static final SchemaType TYPE = (SchemaType)
        XmlBeans.typeSystemForClassLoader(GroupShapeXml.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctgroupshape6c36type");
}

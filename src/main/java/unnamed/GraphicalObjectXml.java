/*
 * XmlBeans view of a graphical object element with a primary and a secondary hyperlink. TYPE
 * resolves its schema type from the compiled type system found through this interface's class
 * loader when the interface is initialised.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface GraphicalObjectXml extends XmlObject {


    SchemaType TYPE =
            (SchemaType) XmlBeans.typeSystemForClassLoader(GraphicalObjectXml.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
                    .resolveHandle("ctgraphicalobject1ce3type");


    Hyperlink2 getPrimary();

    Hyperlink2 getSecondary();


}

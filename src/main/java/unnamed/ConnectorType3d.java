/*
 * Binds an XML schema type for XMLBeans: TYPE is looked up by handle in a compiled type system
 * loaded through this interface's class loader, and the getters read its child elements.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public abstract interface ConnectorType3d extends XmlObject {
  public static final SchemaType TYPE = (SchemaType)
      XmlBeans.typeSystemForClassLoader(ConnectorType3d.class.getClassLoader(), 
      "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707")
      .resolveHandle("ctconnector3d37type");
  
  ctshapestyle getConnector();
  
  DrawingShapeProperties getLayout();
  
  ConnectorStyle getConnectorStyle();
  
  ctshapestyle getConnectorRef();
  
  public static final class TypeFactory2 {
    /**
     * Builds an empty instance of TYPE, with no options.
     */
    public static ConnectorType3d create() {
      return (ConnectorType3d) XmlBeans.getContextTypeLoader().newInstance(TYPE, null);
    }
  }
}

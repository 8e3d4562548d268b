/*
 * Defines an XmlBeans object type with header and body accessors, bound to a compiled schema type.
 * The nested Factory creates empty instances through the context type loader.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface DthAccount extends XmlObject
{
    /**
     * Resolved once, when the interface is initialised, through this interface's own class loader
     * and the named type system handle.
     */
    org.apache.xmlbeans.SchemaType TYPE = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DthAccount.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctdocument64adtype");
    
    DthBody getHeader();
    
    DthBody getBody();
    public static final class Factory
    {
        public static DthAccount newInstance4()
        {
          // Passes null options, so the instance uses XmlBeans defaults.
          return (DthAccount) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( DthAccount.TYPE, null );
        }
    }
}

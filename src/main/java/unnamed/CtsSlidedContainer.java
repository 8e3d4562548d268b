/*
 * XMLBeans binding for one schema type. It exposes two m70 children, an a70 child, a slided flag
 * that can be read and written, and a locked flag that can only be read.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface CtsSlidedContainer extends XmlObject
{
    m70 getSlidedDefault();

    m70 getSlidedSource();

    a70 getSlidedItems();

    boolean isSlided();

    void setSlided(boolean s);

    boolean isLocked();

    final class Factory
    {
        /**
         * Creates an empty instance of SCHEMA_TYPE through the context type loader, with no
         * XmlOptions.
         */
        public static CtsSlidedContainer newSlidedContainer() {      
          return (CtsSlidedContainer) XmlBeans.getContextTypeLoader().newInstance( CtsSlidedContainer.SCHEMA_TYPE, null );    
        }
    
      }
    
      /**
       * Resolved once, when the interface is initialized, from the type system bound to this
       * class's loader; Factory depends on it.
       */
      static final org.apache.xmlbeans.SchemaType SCHEMA_TYPE = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(CtsSlidedContainer.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctslided7betype");
    
}

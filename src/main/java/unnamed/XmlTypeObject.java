/*
 * XMLBeans interface whose TYPE is resolved from the compiled schema type system visible to this
 * interface's class loader. The nested factory creates new empty instances of that type. The
 * accessors expose primary and secondary details and limits, a balance, a summary and three
 * boolean states.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public interface XmlTypeObject extends XmlObject
{
    /**
     * Resolved once when the interface is initialized, and shared by all instances and by the
     * factory.
     */
    public static final SchemaType TYPE = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
            XmlTypeObject.class.getClassLoader(), 
                    "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707"
            )
            .resolveHandle("ctdxfa3b1type");
    
    public Detail getPrimaryDetail();


    public Money getBalance();


    public boolean hasCharge();


    public Limit getSecondaryLimit();


    public Detail getSecondaryDetail();


    public boolean isActive();


    public Money getSummary();


    public boolean isEnabled();


    public Limit getPrimaryLimit();
    
    public final class XmlTypeObjectFactory
    {
        /**
         * Creates a new empty instance of TYPE through the context type loader, with no options.
         */
        public static XmlTypeObject newInstance7()
        {
            return (XmlTypeObject) XmlBeans.getContextTypeLoader().newInstance( TYPE, null );
        }
    }
}

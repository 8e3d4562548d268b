package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;

/**
 * An XML row(http://schemas.openxmlformats.org/spreadsheetml/2006/main:CT_Row).
 *
 * This is a complex type.
 */
public interface CTRow extends XmlObject
{
    /**
     * Resolved once from the compiled type system through this interface's class loader. The
     * Factory creates instances of this type.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CTRow.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctrowdd39type");
    
    boolean B0();
    
    /**
     * Appends and returns a new empty "c" element
     */
    CTCell addNewC();
    
    void Eu(long p0);
    
    void Ew();
    
    void Gv();
    
    boolean Il();
    
    void M2(boolean p0);
    
    long Q4();
    
    void Uh(boolean p0);
    
    boolean X4();
    
    /**
     * Sets the "outlineLevel" attribute
     */
    void setOutlineLevel(short outlineLevel);
    
    boolean d7();
    
    /**
     * Sets array of all "c" element
     */
    void setCArray(CTCell[] cArray);
    
    void e4();
    
    boolean g4();
    
    /**
     * Gets the "hidden" attribute
     */
    boolean getHidden();
    
    /**
     * Gets the "outlineLevel" attribute
     */
    short getOutlineLevel();
    
    long h();
    
    void i4(boolean p0);
    
    void k3();
    
    void k4(long p0);
    
    void n4();
    
    void pv();
    
    /**
     * Gets array of all "c" elements
     */
    CTCell[] getCArray();
    
    /**
     * Sets the "hidden" attribute
     */
    void setHidden(boolean hidden);
    
    /**
     * Gets the "ht" attribute
     */
    double getHt();
    
    /**
     * Sets the "ht" attribute
     */
    void setHt(double ht);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static CTRow newInstance()
        {
            // Creates a new, empty row that is not attached to any document, using the context
            // type loader and no options.
            return (CTRow) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }
        
    }
}

/*
 * XmlBeans schema-type binding with an int sheet id and an array of CalcCell values. Factory
 * creates empty instances through the context type loader, using the TYPE handle that is resolved
 * once when the interface loads.
 */
package unnamed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

public abstract interface CalcChain extends XmlObject
{
  public static final SchemaType TYPE = (SchemaType)XmlBeans.typeSystemForClassLoader(CalcChain.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE130CAA0A01A7CDE5A2B4FEB8B311707").resolveHandle("ctcalcchain5a0btype");
  
  public abstract int getSheetId();
  
  public abstract void setSheetId(int paramInt);
  
  public abstract CalcCell[] getCells();
  
  public static final class Factory
  {
    public static CalcChain newInstance11()
    {
      return (CalcChain)XmlBeans.getContextTypeLoader().newInstance(CalcChain.TYPE, null);
    }
  }
}

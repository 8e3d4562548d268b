/*
 * XmlBeans-backed element whose content is read as an array of CellEntry values.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public abstract interface CellList extends XmlObject
{
  public abstract CellEntry[] getCells();
}

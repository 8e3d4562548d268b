/*
 * XML object whose minimum and maximum column indexes can be set.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ColumnRange extends XmlObject
{
      void setColumnMin(int columnIndex);
      void setColumnMax(int columnIndex);
}

/*
 * XmlBeans type that appends fields, counts them and sets a long value.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlFieldList
extends XmlObject {
    public XmlField addNewField();

    public int sizeOfFieldArray();

    public void setValue(long value);
}

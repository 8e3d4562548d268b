/*
 * XmlObject whose value is read and written as a Java int.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface XmlIntValue extends XmlObject
{
        int getIntValue();

        void setIntValue(int value);
}

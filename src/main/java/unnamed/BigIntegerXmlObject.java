/*
 * Declares an XMLBeans object type whose content is read and written as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

public interface BigIntegerXmlObject extends XmlObject
{
    public void setValue(final BigInteger value);
    public BigInteger getValue();
    
}

/*
 * XmlBeans type whose content is read and written as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

public interface XmlBigIntegerValue2 extends XmlObject
{
	BigInteger getValue();
	
	void setValue(final BigInteger value);
}

/*
 * XMLBeans type whose content is read and written as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

public interface XmlBigIntegerValue3 extends XmlObject {
  BigInteger getValue();
  void setValue(BigInteger value);
}

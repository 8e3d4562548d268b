/*
 * XMLBeans object whose content is read and written as a BigInteger.
 */
package unnamed;

import java.math.BigInteger;

import org.apache.xmlbeans.XmlObject;

public interface XmlBigIntegerValue extends XmlObject {
    BigInteger getBigIntegerValue();

    void setBigIntegerValue(BigInteger bigInteger);
}

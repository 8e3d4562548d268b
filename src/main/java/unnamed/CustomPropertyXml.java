/*
 * XmlBeans element type whose name, date and count values callers can set.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Calendar;

import org.apache.xmlbeans.XmlObject;

public interface CustomPropertyXml extends XmlObject {


    void setName(String name);


    void setDate(Calendar date);


    void setCount(BigInteger count);
}

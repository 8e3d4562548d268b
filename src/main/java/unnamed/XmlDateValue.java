/*
 * An XmlBeans object whose value is read as a DateXmlObject and set from a Calendar.
 */
package unnamed;

import java.util.Calendar;

import org.apache.xmlbeans.XmlObject;

public interface XmlDateValue extends XmlObject {
    DateXmlObject getDateValue();

    void setDateValue(Calendar value);
}

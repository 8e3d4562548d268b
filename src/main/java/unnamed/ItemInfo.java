/*
 * XmlBeans-backed item exposing its alias, numeric ID, name and description.
 */
package unnamed;

import org.apache.xmlbeans.XmlObject;

public interface ItemInfo extends XmlObject {
    String getAlias();

    long getID();

    String getName();

    String getDescription();
}

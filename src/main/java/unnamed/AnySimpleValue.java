/*
 * Marks an XMLBeans any-simple-type value with no members of its own.
 */
package unnamed;

import org.apache.xmlbeans.XmlAnySimpleType;

public interface AnySimpleValue extends XmlAnySimpleType {
}

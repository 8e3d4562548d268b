/*
 * Subtype of XmlString that adds no members of its own.
 */
package unnamed;

import org.apache.xmlbeans.XmlString;

public interface XmlStringValue extends XmlString {
}

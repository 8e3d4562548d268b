/*
 * Represents an XML start element whose attributes sit in a map keyed by qualified name; the
 * factory first merges the element's own namespace declarations into the surrounding namespace
 * context through NamespaceContextAdapter.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;

public class ElementWithAttributes extends BaseStartElement {

    /**
     * Stored as given, without copying; null means the element has no attributes.
     */
    final  Map<QName, XmlNamedValue> attributeMap ;

    protected ElementWithAttributes(SourceLocator location, QName name, NamespaceContextBase nsCtxt,
                                    Map<QName, XmlNamedValue> attributes)
    {
        super(location, name, nsCtxt);
        attributeMap = attributes;
    }

    public static ElementWithAttributes create(SourceLocator location, QName name,
                                               Map<QName, XmlNamedValue> attr,List<NamespaceDeclaration> nsDecls, NamespaceContext namespaceContext) {
        NamespaceContextBase nsCtxt0 = NamespaceContextAdapter.wrap(namespaceContext, nsDecls);

        return new ElementWithAttributes(location, name, nsCtxt0, attr);

    }

    @Override
    public Iterator<XmlNamedValue> getAttributes() {
        // Iteration order follows the map's own ordering of its values.
        return (attributeMap == null) ? EmptyIterator.getInstance()
                :  attributeMap.values().iterator();
    }
}

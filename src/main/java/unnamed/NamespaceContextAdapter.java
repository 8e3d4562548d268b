/*
 * Resolves XML namespace prefixes and URIs from an explicit list of NamespaceNode bindings first,
 * then falls back to an optional wrapped NamespaceContext. The prefix and URI lookup maps are
 * built lazily on first use and cached in fields. Because of that caching, changes to the bindings
 * list after a lookup are not seen by getNamespaceURI or getPrefix. getPrefixes scans the list on
 * every call and places the context's prefixes after the local ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;

/**
 * {@link NamespaceContext} based {@link NamespaceContextBase} implementation.
 */
public class NamespaceContextAdapter extends NamespaceContextBase {
    /**
     * A null list becomes an empty one, so later methods call size without checks; the list is
     * kept by reference, not copied. A null context means no fallback.
     */
    protected NamespaceContextAdapter(NamespaceContext context, List<NamespaceNode> bindings) {
        this.context = context;
        if (bindings == null) {
            this.bindings = Collections.emptyList();
        }
        else {
            this.bindings = bindings;
        }
    }

    private Map<String, NamespaceNode> buildPrefixMap() {
        int size = bindings.size();
        Map<String, NamespaceNode> map;
        if (size == 0) {
            map = Collections.emptyMap();
        }
        else {
            // The capacity leaves headroom for the load factor; for example, 4 bindings request 7,
            // which HashMap rounds to 8 slots holding 6 entries before it resizes.
            map = new LinkedHashMap<>(size + 1 + (size >> 1));
            for (int i = 0; i < size; ++i) {
                NamespaceNode node = bindings.get(i);
                String prefix = node.getPrefix();
                // A null prefix is keyed as "". When two bindings share a prefix, put keeps the
                // later one.
                if (prefix == null) {
                    prefix = "";
                }
                map.put(prefix, node);
            }
        }
        return map;
    }

    private Map<String, NamespaceNode> buildNamespaceUriMap() {
        int size = bindings.size();
        Map<String, NamespaceNode> map;
        if (size == 0) {
            map = Collections.emptyMap();
        }
        else {
            map = new LinkedHashMap<>(size + 1 + (size >> 1));
            for (int i = 0; i < size; ++i) {
                NamespaceNode node = bindings.get(i);
                String uri = node.getNamespaceURI();
                // A null URI is keyed as "". The later binding for a URI wins, so getPrefix
                // returns the last prefix bound to it.
                if (uri == null) {
                    uri = "";
                }
                map.put(uri, node);
            }
        }
        return map;
    }

    @Override
    public Iterator<NamespaceNode> bindingIterator() {
        return bindings.iterator();
    }

    @Override
    public String getNamespaceURI(String prefix) {
        if (prefixMap == null) {
            prefixMap = buildPrefixMap();
        }
        NamespaceNode node = prefixMap.get(prefix);
        String uri;
        // The context is consulted only when there is no local binding; a local binding wins even
        // if the context knows the prefix.
        if ((node == null) && (context != null)) {
            uri = context.getNamespaceURI(prefix);
        }
        else {
            uri = (node == null) ? null : node.getNamespaceURI();
        }
        return uri;
    }

    @Override
    public String getPrefix(String namespaceURI) {
        if (namespaceUriMap == null) {
            namespaceUriMap = buildNamespaceUriMap();
        }
        NamespaceNode node = namespaceUriMap.get(namespaceURI);
        String prefix;
        if ((node == null) && (context != null)) {
            prefix = context.getPrefix(namespaceURI);
        }
        else {
            prefix = (node == null) ? null : node.getPrefix();
        }
        return prefix;
    }

    @Override
    public Iterator<String> getPrefixes(String namespaceURI) {
        int size = bindings.size();
        ArrayList<String> list = null;
        for (int i = 0; i < size; ++i) {
            NamespaceNode node = bindings.get(i);
            String uri = node.getNamespaceURI();
            if (uri == null) {
                uri = "";
            }
            // Local URIs are normalized to "", so a null argument never matches here.
            if (uri.equals(namespaceURI)) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                String prefix = node.getPrefix();
                if (prefix == null) {
                    prefix = "";
                }
                list.add(prefix);
            }
        }
        // Local prefixes come first. If none matched, the context's iterator is returned directly
        // instead of being copied.
        if (context != null) {
            Iterator<String> contextPrefixIterator = context.getPrefixes(namespaceURI);
            if (list == null) {
                return contextPrefixIterator;
            }
            else {
                while (contextPrefixIterator.hasNext()) {
                    list.add(contextPrefixIterator.next());
                }
            }
        }
        // With no local match and no context, the shared empty iterator is returned rather than a
        // new list.
        if (list == null) {
            return EmptyIterator.getInstance();
        }
        return list.iterator();
    }

    /**
     * Wrap the {@link NamespaceContext}.
     *
     * @param context   the {@link NamespaceContext}
     * @param bindings  the {@link NamespaceNode} list
     * @return the {@link NamespaceContextBase}.
     */
    public static NamespaceContextBase wrap(NamespaceContext context, List<NamespaceNode> bindings) {
        return new NamespaceContextAdapter(context, bindings);
    }

    Map<String, NamespaceNode> prefixMap = null;
    Map<String, NamespaceNode> namespaceUriMap = null;
    final NamespaceContext context;
    final List<NamespaceNode> bindings;
}

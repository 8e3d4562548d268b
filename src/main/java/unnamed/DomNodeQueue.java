/*
 * At construction, fills a LinkedList-backed queue with the document element and then every
 * non-comment descendant in depth-first document order. For <a><b><c/></b><d/></a> the queue holds
 * a, b, c, d. A document with no root element gives an empty queue.
 */
package unnamed;

import java.util.LinkedList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class DomNodeQueue extends LinkedList<Node> {
    public DomNodeQueue(Document sourceDoc) {
        enqueueDocument(sourceDoc);
    }

    private void enqueueDocument(Document document) {
        Element documentElement = document.getDocumentElement();
        if (documentElement != null) {
            offer(documentElement);
            enqueueChildren(documentElement);
        }
    }

    private void enqueueChildren(Node node) {
        NodeList childNodes = node.getChildNodes();
        int length = childNodes.getLength();
        for (int i = 0; i < length; i++) {
            Node item = childNodes.item(i);
            // skip comment nodes
            if (item.getNodeType() != 8) {
                offer(item);
                // Recursion goes as deep as the tree is deep.
                enqueueChildren(item);
            }
        }
    }
}

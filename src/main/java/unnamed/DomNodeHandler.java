/*
 * A StackList of DOM Node values, passing 6 to the StackList constructor.
 */
package unnamed;

import org.w3c.dom.Node;

class DomNodeHandler extends StackList<Node> {

    public DomNodeHandler() {
        super(6);
    }
}

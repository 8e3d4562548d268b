/*
 * Callback contract that visits a ValueWriter, or traverses it together with another Visitor.
 */
package unnamed;

interface Visitor {
    void visit(ValueWriter valueWriter);

    void traverse(ValueWriter valueWriter, Visitor visitor);
}

/*
 * Element node that wraps a ri2 node. Attributes live in a vs3 built from this element, while
 * value, child, skip and emptiness lookups go to the parser with this node passed in.
 */
package unnamed;

class XmlElementNode implements us3 {

   private final vs3 attributes;
   private final vs4 parser;
   private final us3 parent;
   private final ri2 node;

   public XmlElementNode(us3 parent, vs4 parser, ri2 node) {
      this.attributes = new vs3(this, node);
      this.parser = parser;
      this.parent = parent;
      this.node = node;
   }

   @Override
   public boolean isEmpty() throws Exception {
      // Any attribute makes the element non-empty without consulting the parser.
      if (!attributes.isEmpty()) {
         return false;
      }
      return parser.b(this);
   }

   @Override
   public us3 getAttribute(String name) {
      return attributes.get(name);
   }

   @Override
   public us4<us3> getAttributes() {
      return attributes;
   }

   @Override
   public String getName() {
      return node.getName();
   }

   @Override
   public us3 getParent() {
      return parent;
   }

   @Override
   public ig5 getPosition() {
      return new ws3(node);
   }

   @Override
   public String getValue() throws Exception {
      return parser.j(this);
   }

   @Override
   public us3 s4() throws Exception {
      return parser.e(this);
   }

   @Override
   public void skip() throws Exception {
      parser.k(this);
   }

   @Override
   public boolean t4() {
      return true;
   }

   @Override
   public String toString() {
      // For example, an element named item prints as "element item".
      return String.format("element %s", getName());
   }

   @Override
   public us3 u4(String token) throws Exception {
      return parser.f(this, token);
   }
}

/*
 * Turns a W3C DOM document into a pull stream of element, text and end events. Nodes come from a
 * DomNodeQueue, while a stack of open elements, seeded with the document itself, decides when an
 * element closes: a queued node whose parent is not the top of the stack yields an end event and a
 * pop instead of being consumed. peek caches one event, and the next call to next hands that same
 * event back. Attributes whose prefix, or whose name when there is no prefix, starts with xml are
 * left out.
 */
package unnamed;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

class DomStreamReader implements XmlStreamReader {

   private DomNodeQueue nodeQueue;
   private DomNodeHandler parentStack;
   private XmlEvent peeked;

   public DomStreamReader(Document source) {
      this.nodeQueue = new DomNodeQueue(source);
      this.parentStack = new DomNodeHandler();
      this.parentStack.push(source);
   }

   private ElementNode readAttributes(ElementNode container) {
      NamedNodeMap map = container.getAttributes();
      int length = map.getLength();

      for (int i = 0; i < length; ++i) {
         Node node = map.item(i);
         XmlAttribute value = this.wrapAttribute(node);
         if (!value.isXmlReserved()) {
            container.add(value);
         }
      }

      return container;
   }

   private XmlEvent readNode(Node value) throws Exception {
      // Type 1 is the DOM ELEMENT_NODE; elements go on the stack so their children match as the
      // current parent, and every other node type is reported as text.
      if (value.getNodeType() == 1) {
         this.parentStack.push(value);
         return this.createElement(value);
      } else {
         return this.textEvent(value);
      }
   }

   private XmlEvent readNext() throws Exception {
      Node value = this.nodeQueue.peek();
      // Once the queue is empty, each call returns a new end event.
      return value == null ? this.endEvent() : this.readChild(value);
   }

   private XmlEvent readChild(Node value) throws Exception {
      Node parent = value.getParentNode();
      Node current = this.parentStack.current();
      // The node stays in the queue here, so the next call checks it against the parent now on
      // top; one end event comes out per closed level.
      if (parent != current) {
         if (current != null) {
            this.parentStack.pop();
         }

         return this.endEvent();
      } else {
         this.nodeQueue.poll();
         return this.readNode(value);
      }
   }

   private ElementNode createElement(Node value) {
      ElementNode container = new ElementNode(value);
      // Attributes are read only when the new element reports itself empty.
      return !container.isEmpty() ? container : this.readAttributes(container);
   }

   @Override
   public XmlEvent next() throws Exception {
      XmlEvent event = this.peeked;
      if (event == null) {
         event = this.readNext();
      } else {
         this.peeked = null;
      }

      return event;
   }

   @Override
   public XmlEvent peek() throws Exception {
      if (this.peeked == null) {
         // Fills the cache through next, which reads a new event because peeked is null here; the
         // following next returns this same event.
         this.peeked = this.next();
      }

      return this.peeked;
   }

   private AttributeNode wrapAttribute(Node value) {
      return new AttributeNode(value);
   }

   private EndEvent endEvent() {
      return new EndEvent();
   }

   private TextEvent textEvent(Node value) {
      return new TextEvent(value);
   }

   private static class AttributeNode extends XmlAttributeBase {
      private final Node node;

      public AttributeNode(Node node) {
         this.node = node;
      }

      @Override
      public boolean isXmlReserved() {
         String prefix = this.getPrefix();
         String name = this.getName();
         // An attribute written xmlns:a has prefix xmlns and is skipped, and an unprefixed xmlns
         // attribute is skipped by its name.
         return prefix != null ? prefix.startsWith("xml") : name.startsWith("xml");
      }

      @Override
      public String getNamespaceUri() {
         return this.node.getNamespaceURI();
      }

      @Override
      public String getName() {
         return this.node.getLocalName();
      }

      @Override
      public String getPrefix() {
         return this.node.getPrefix();
      }

      @Override
      public Object getSource() {
         return this.node;
      }

      @Override
      public String getValue() {
         return this.node.getNodeValue();
      }
   }

   private static class ElementNode extends XmlElementBase {
      private final Element element;

      public ElementNode(Node element) {
         this.element = (Element)element;
      }

      public NamedNodeMap getAttributes() {
         return this.element.getAttributes();
      }

      @Override
      public String getName() {
         return this.element.getLocalName();
      }
   }

   private static class TextEvent extends XmlEventBase {
      private final Node node;

      public TextEvent(Node node) {
         this.node = node;
      }

      @Override
      public String getValue() {
         return this.node.getNodeValue();
      }

      @Override
      public boolean isText() {
         return true;
      }
   }

   private static class EndEvent extends XmlEventBase {
      @Override
      public boolean isEnd() {
         return true;
      }
   }
}

/*
 * Converts members of a union declaration by handing each value to the converter of its matching
 * label. Reading chooses the label from the node's element name, mapped through the path matcher.
 * Writing chooses it from the value's runtime class. In both directions the chosen label's
 * decorated converter, built with the shared context, does the actual reading or writing.
 */
package unnamed;

import org.simpleframework.xml.core.UnionException;

class UnionConverter implements ValueAccessor2 {

   private final PathKeyedMap elements;
   private final ConverterContext context;
   private final LabelGroup declaration;
   private final MemberAccessor type;
   private final PathExpression matcher;

   public UnionConverter(ConverterContext context, LabelGroup declaration, PathExpression matcher, MemberAccessor type) throws Exception {
      // The element map is taken from the declaration once, at construction, and reused on every
      // read.
      this.elements = declaration.getElements();
      this.context = context;
      this.declaration = declaration;
      this.type = type;
      this.matcher = matcher;
   }

   @Override
   public Object read(InputNode2 node, Object value) throws Exception {
      String name = node.getName();
      // The matcher maps the raw node name to the key the element map is indexed by.
      String key = matcher.getElement(name);
      Label label = elements.get(key);
      // A new decorated converter is requested from the label on every read.
      ValueAccessor2 converter = label.getDecoratedValue(context);

      // Passes the existing value on, so the chosen converter reads into it rather than from
      // nothing.
      return converter.read(node, value);

   }

   @Override
   public void write(ValueWriter writer, Object value) throws Exception {
      Class expect = value.getClass();
      // Looked up by exact runtime class. A class the declaration does not list raises
      // UnionException naming the class, the member type and the declaration.
      Label label = declaration.getLabel(expect);

      if (label == null) {
         throw new UnionException("Value of %s not declared in %s with annotation %s", expect, type, declaration);
      }
      writeValue(writer, value, label);
   }

   @Override
   public Object read(InputNode2 node) throws Exception {
      String name = node.getName();
      String key = matcher.getElement(name);
      Label label = elements.get(key);
      ValueAccessor2 converter = label.getDecoratedValue(context);
      
      return converter.read(node);
   }
   
   private void writeValue(ValueWriter node, Object source, Label label) throws Exception {
      ValueAccessor2 converter = label.getDecoratedValue(context);
      converter.write(node, source);
   }
}

/*
 * Describes one attribute of a bound type for a converter: its name, its declared type, whether it
 * is optional, its annotation and the path node it sits under. getPath combines the node with the
 * name, and createBinding builds a PropertyConverter. isAttribute and isTextContent mark it as an
 * attribute binding rather than a text-content binding.
 */
package unnamed;

import java.lang.annotation.Annotation;

class AttributeBinding extends BaseAttribute {
   private String attributeName;
   private AttributeAnnotation annotation;
   /**
    * Path node that getPath asks to build the attribute's full path.
    */
   private PathExpression node;
   private Class type;
   private Visitor attributeInfo;
   private NameConverter converter;
   private boolean optional;

   @Override
   public PathExpression getNode() throws Exception {
      return this.node;
   }

   @Override
   public String getName() throws Exception {
      this.converter.convert();
      throw null;
   }

   @Override
   public String getPath() throws Exception {
      // The path is the node's attribute path for this binding's name, so getName runs first.
      return this.getNode().getAttribute(this.getName());
   }

   @Override
   public Annotation getAnnotation() {
      return this.annotation;
   }

   @Override
   public ValueAccessor2 createBinding(ConverterContext context) throws Exception {
      // The key is resolved from the context before the accessor is created, and both go into the
      // converter together with that context.
      String key = this.resolveKey(context);
      Property2 accessor = this.createAccessor();
      // Each call builds a new PropertyConverter; nothing is cached on this binding.
      return new PropertyConverter(context, accessor, key);
   }

   @Override
   public Property2 createAccessor() {
      throw null;
   }

   @Override
   public String getAttributeName() {
      return this.attributeName;
   }

   @Override
   public Visitor getAttributeInfo() throws Exception {
      return this.attributeInfo;
   }

   @Override
   public Class getType() {
      return this.type;
   }

   @Override
   public boolean isOptional() {
      return this.optional;
   }

   @Override
   public String resolveKey(ConverterContext context) {
      throw null;
   }

   @Override
   public String toString() {
      throw null;
   }

   @Override
   public boolean isAttribute() {
      return true;
   }

   @Override
   public boolean isTextContent() {
      return false;
   }
}

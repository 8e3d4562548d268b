/*
 * Reads and writes one label's value as text through an XmlConverter strategy. Read text is looked
 * up with ConverterContext.getProperty and converted to the expected type. For element nodes,
 * readFrom asks the strategy for an instance and returns it when it is a reference. Otherwise it
 * reads the node's text and binds the value into the ConvertedValue. Non-element nodes are read as
 * text directly. Text equal to defaultValue is returned as that string unchanged. Missing text or
 * an unknown property gives null. writeTo writes nothing when the strategy yields null text.
 */
package unnamed;

import org.simpleframework.xml.core.PersistenceException;

class PropertyConverter implements ValueAccessor2 {

   private final ConverterContext properties;
   private final XmlConverter strategy;
   private final MemberAccessor label;
   private final String defaultValue;
   private final Class type;

   public PropertyConverter(ConverterContext properties, MemberAccessor label){
      this(properties, label, null);
   }

   public PropertyConverter(ConverterContext properties, MemberAccessor label, String defaultValue){
      this.strategy = new XmlConverter(properties, label);
      this.type = label.getType();
      this.properties = properties;
      this.defaultValue = defaultValue;
      this.label = label;
   }

   private Object readReference(InputNode2 node) throws Exception {
      ConvertedValue value = strategy.readInstance(node);

      if (!value.isReference()) {
         return readAndBind(node, value);
      }

      return value.getInstance();
   }

   private Object readAndBind(InputNode2 node, ConvertedValue binder) throws Exception {
      Object value = readValue(node, type);

      if (binder != null) {
         binder.setInstance(value);
      }
      return value;
   }

   /**
    * Converts the looked-up property, not the raw node text. When the key has no property, the
    * result is null.
    */
   private Object resolveProperty(String value, Class expected) throws Exception {
      String property = properties.getProperty(value);

      if (property != null) {
         return strategy.createValue(property, expected);
      }
      return null;
   }
   @Override
   public Object mergeFrom(InputNode2 source, Object result) throws Exception {
      if(result != null) {
         // Existing values cannot be merged, so any non-null result is rejected.
         throw new PersistenceException("Can not read existing %s for %s", type, label);
      }
      return readFrom(source);
   }

   @Override
   public void writeTo(ValueWriter writer, Object value) throws Exception {
      String text = strategy.getText(value);

      if (text != null) {
         writer.setValue(text);
      }
   }

   @Override
   public Object readFrom(InputNode2 source) throws Exception {
      if(source.isElement()) {
         return readReference(source);
      }
      return readValue(source, type);
   }

   public Object readValue(InputNode2 node, Class expectedClass) throws Exception {
      String value = node.getValue();

      if(value != null) {
         if(defaultValue != null)  {
            if(value.equals(defaultValue)){
               return defaultValue;
            }
         }
         return resolveProperty(value, expectedClass);
      }
      return null;
   }
}

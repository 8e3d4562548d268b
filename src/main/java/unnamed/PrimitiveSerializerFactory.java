/*
 * Maps each of the eight primitive Class objects to a new serializer for that type, creating one
 * fresh instance per call.
 */
package unnamed;

class PrimitiveSerializerFactory implements Matcher2 {

    @Override
    public Serializer getSerializer(Class type) throws Exception {
        // Compares by identity with primitive classes only, so boxed types such as Integer.class
        // fall through to the null return, as does any other class.
        if(type == int.class) {
            return new IntSerializer();
        }
        if(type == boolean.class) {
            return new BooleanSerializer();
        }
        if(type == long.class) {
            return new LongSerializer();
        }
        if(type == double.class) {
            return new DoubleSerializer();
        }
        if(type == float.class) {
            return new FloatSerializer();
        }
        if(type == short.class) {
            return new ShortSerializer();
        }
        if(type == byte.class) {
            return new ByteSerializer();
        }
        if(type == char.class) {
            return new CharSerializer();
        }
        return null;
    }

    public PrimitiveSerializerFactory() {}
}

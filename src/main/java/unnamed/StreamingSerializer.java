/*
 * Walks an object graph and emits it as a stream of tokens through abstract primitives that
 * subclasses implement, such as object and array bounds, names and typed values. serializeValue
 * picks a primitive by the value's type and recurses into arrays, iterables, maps and objects,
 * wrapping them in start and end calls. A flag passed down the recursion makes numbers come out as
 * strings; it starts false and is set by an annotated field. Null values and null map or field
 * entries emit nothing.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.r0;
import com.google.android.gms.internal.firebase_ml.s0;
import com.google.android.gms.internal.firebase_ml.zzje;
import com.google.android.gms.internal.firebase_ml.zzjf;

import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;

public abstract class StreamingSerializer {
    /**
     * Starts with the string flag off; a null value writes nothing at all.
     */
    public final void serialize(Object value) throws IOException {
        serializeValue(false, value);
    }

    /**
     * Ends output; the shown code never calls it, so callers must.
     */
    public abstract void close() throws IOException;

    /**
     * Closes the array opened by the matching startArray.
     */
    public abstract void endArray() throws IOException;

    /**
     * Closes the object opened by the matching startObject.
     */
    public abstract void endObject() throws IOException;

    public abstract void flush() throws IOException;

    public abstract void startArray() throws IOException;

    public abstract void startObject() throws IOException;

    public abstract void writeBigDecimal(BigDecimal value) throws IOException;

    public abstract void writeBigInteger(BigInteger value) throws IOException;

    public abstract void writeBoolean(boolean value) throws IOException;

    public abstract void writeDouble(double value) throws IOException;

    public abstract void writeFloat(float value) throws IOException;

    public abstract void writeInt(int value) throws IOException;

    public abstract void writeLong(long value) throws IOException;

    /**
     * Called for each non-null entry inside an object, just before that entry's value.
     */
    public abstract void writeName(String name) throws IOException;

    public abstract void writeNull() throws IOException;

    public abstract void writeString(String value) throws IOException;

    /**
     * The order of checks matters: values matched by s0.b are written as null before any type
     * test, and BigDecimal and BigInteger are checked before the smaller number types.
     */
    private final void serializeValue(boolean isJsonString, Object value) throws IOException {
        if (value != null) {
            Class valueClass = value.getClass();
            if (s0.b(value)) {
                writeNull();
            } else if (value instanceof String) {
                writeString((String) value);
            } else if (value instanceof Number) {
                // With the flag on, any number is written as its toString, e.g. a Long 12345
                // becomes "12345".
                if (isJsonString) {
                    writeString(value.toString());
                } else if (value instanceof BigDecimal) {
                    writeBigDecimal((BigDecimal) value);
                } else if (value instanceof BigInteger) {
                    writeBigInteger((BigInteger) value);
                } else if (value instanceof Long) {
                    writeLong(((Number) value).longValue());
                } else if (value instanceof Float) {
                    float floatValue = ((Number) value).floatValue();
                    // Only finite floats pass the condition given to Checks.checkArgument.
                    Checks.checkArgument(!Float.isInfinite(floatValue) && !Float.isNaN(floatValue));
                    writeFloat(floatValue);
                } else if ((value instanceof Integer) || (value instanceof Short) || (value instanceof Byte)) {
                    writeInt(((Number) value).intValue());
                } else {
                    // Every other Number subclass is written as a double and must be finite.
                    double doubleValue = ((Number) value).doubleValue();
                    Checks.checkArgument(!Double.isInfinite(doubleValue) && !Double.isNaN(doubleValue));
                    writeDouble(doubleValue);
                }
            } else if (value instanceof Boolean) {
                writeBoolean(((Boolean) value).booleanValue());
            } else if (value instanceof zzje) {
                writeString(((zzje) value).c());
            } else if ((value instanceof Iterable) || valueClass.isArray()) {
                startArray();
                for (Object val : ObjectIterables.toIterable(value)) {
                    serializeValue(isJsonString, val);
                }
                endArray();
            } else if (valueClass.isEnum()) {
                // The enum's name from FieldMetadata is written, or null if it has none.
                String string = FieldMetadata.of((Enum) value).getName();
                if (string == null) {
                    writeNull();
                } else {
                    writeString(string);
                }
            } else {
                startObject();
                // A Map that is not a zzjf is treated as a map: no class metadata is looked up and
                // the flag is inherited.
                boolean isMap = (value instanceof Map) && !(value instanceof zzjf);
                r0 classInfo = isMap ? null : r0.d(valueClass);
                for (Map.Entry<String, Object> entry : s0.j(value).entrySet()) {
                    Object entryValue = entry.getValue();
                    // Null entries are skipped entirely, name included.
                    if (entryValue != null) {
                        String entryKey = entry.getKey();
                        // Object fields drop the inherited flag unless annotated; map entries keep
                        // it.
                        boolean entryIsJsonString = isMap ? isJsonString : false;
                        if (!isMap) {
                            // fields carrying the annotation are written as strings
                            FieldMetadata fieldInfo = classInfo.c(entryKey);
                            Field field = fieldInfo == null ? null : fieldInfo.getField();
                            if (field != null && field.getAnnotation(FieldAnnotation.class) != null) {
                                entryIsJsonString = true;
                            }
                        }
                        // The name must come before its value for the token stream to pair them.
                        writeName(entryKey);
                        serializeValue(entryIsJsonString, entryValue);
                    }
                }
                endObject();
            }
        }
    }
}

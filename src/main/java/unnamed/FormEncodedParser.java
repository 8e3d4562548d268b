/*
 * Turns form-encoded text into values on an existing object. populate reads the content one
 * character at a time, splitting pairs on '&' and the key from the value on the first '='. It
 * percent-unescapes each finished pair and routes it by the EnumMetadata found for the key. Array
 * fields pass each element to a ReflectiveFieldCollector that is flushed once at the end,
 * collection fields get elements appended to a reused or newly created collection, and other
 * fields are set directly after conversion. When the object is a Map, unmatched keys gather string
 * lists.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.g0;
import com.google.android.gms.internal.firebase_ml.r0;
import com.google.android.gms.internal.firebase_ml.s0;
import com.google.android.gms.internal.firebase_ml.zzjf;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class FormEncodedParser implements ObjectParser {
    public static final String formContentType = new g0("application/x-www-form-urlencoded").b(CharsetConstants.DEFAULT).f();

    private static Object convertValue(Type fieldType, List<Type> context, String value) {
        return s0.c(s0.d(context, fieldType), value);
    }

    /**
     * Parses URL-encoded key/value pairs into the fields of the given object,
     * or into its map entries when no matching field exists.
     */
    public static void populate(String content, Object object) {
        // Null content leaves the object untouched. An empty string still enters the loop, reads
        // -1 at once and, because the key is empty, adds nothing.
        if (content == null) {
            return;
        }
        try {
            StringReader reader = new StringReader(content);
            Class<?> clazz = object.getClass();
            r0 info = r0.d(clazz);
            // The object's class is the only entry in the type context used to resolve generic
            // field types.
            List<Type> context = Arrays.asList((Type) clazz);
            // Both adapters stay null unless the object's class fits. For a zzjf object, a new
            // list is stored through its a(key, list) instead of put.
            zzjf genericAdapter = zzjf.class.isAssignableFrom(clazz) ? (zzjf) object : null;
            Map<String, Object> mapAdapter = Map.class.isAssignableFrom(clazz) ? (Map) object : null;
            // Array elements are handed to this collector one at a time, and flush is called only
            // once, after the whole input is read.
            ReflectiveFieldCollector fieldCollector = new ReflectiveFieldCollector(object);
            StringWriter keyWriter = new StringWriter();
            StringWriter valueWriter = new StringWriter();
            // isKey turns false at the first '=' of a pair, and any later '=' goes into the value,
            // so 'a=b=c' gives key 'a' and value 'b=c'.
            boolean isKey = true;
            int ch;
            do {
                // The loop body also runs for the end-of-input -1, so the last pair is handled
                // exactly as if it were followed by '&'.
                ch = reader.read();
                // 38 is '&', 61 is '='
                if (ch == -1 || ch == 38) {
                    String key = PercentEscaper.unescape(keyWriter.toString());
                    // Pairs with an empty key, as in '&&' or '=x', are dropped. A key with no '=',
                    // such as 'flag', gets an empty value.
                    if (key.length() != 0) {
                        String val = PercentEscaper.unescape(valueWriter.toString());
                        EnumMetadata meta = info.c(key);
                        if (meta != null) {
                            Type resolved = s0.d(context, meta.getType());
                            if (ObjectIterables.isArray(resolved)) {
                                Class<?> component = ObjectIterables.resolve(context, ObjectIterables.componentType(resolved));
                                fieldCollector.addFieldValue(meta.getField(), component, convertValue(component, context, val));
                            } else if (ObjectIterables.isSubclassOf(ObjectIterables.resolve(context, resolved), Iterable.class)) {
                                // An existing collection is reused so repeated keys accumulate:
                                // 'id=1&id=2' appends two converted elements. A null collection is
                                // created and stored on the object first.
                                Collection<Object> collection = (Collection<Object>) meta.getValue(object);
                                if (collection == null) {
                                    collection = s0.g(resolved);
                                    meta.setValue(object, collection);
                                }
                                // A raw Object type passes null as the element type to the
                                // conversion.
                                Type elementType = resolved == Object.class ? null : ObjectIterables.elementType(resolved);
                                collection.add(convertValue(elementType, context, val));
                            } else {
                                meta.setValue(object, convertValue(resolved, context, val));
                            }
                        } else if (mapAdapter != null) {
                            // Every value for an unmatched key is kept as an unconverted string;
                            // the cast expects any existing entry under that key to be an
                            // ArrayList.
                            ArrayList<String> list = (ArrayList<String>) mapAdapter.get(key);
                            if (list == null) {
                                list = new ArrayList<>();
                                if (genericAdapter != null) {
                                    genericAdapter.a(key, list);
                                } else {
                                    mapAdapter.put(key, list);
                                }
                            }
                            list.add(val);
                        }
                    }
                    // Fresh writers and a reset flag start the next pair with an empty key and
                    // value.
                    keyWriter = new StringWriter();
                    valueWriter = new StringWriter();
                    isKey = true;
                } else if (ch != 61) {
                    if (isKey) {
                        keyWriter.write(ch);
                    } else {
                        valueWriter.write(ch);
                    }
                } else if (isKey) {
                    isKey = false;
                } else {
                    valueWriter.write(ch);
                }
            } while (ch != -1);
            // Array fields receive their collected values only here, after the last pair has been
            // parsed.
            fieldCollector.flush();
        } catch (IOException e) {
            // IOException is rethrown unchecked so callers need not declare it.
            throw UncheckedExceptions.wrap(e);
        }
    }
}

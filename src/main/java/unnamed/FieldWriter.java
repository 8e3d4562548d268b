/*
 * Writes typed fields keyed by a descriptor. Each method returns a FieldWriter, which lets calls
 * be chained, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeObjectField(FieldDescriptor2 descriptor, Object value) throws IOException;

    FieldWriter writeBooleanField(FieldDescriptor2 descriptor, boolean value) throws IOException;

    FieldWriter writeIntField(FieldDescriptor2 descriptor, int value) throws IOException;

    FieldWriter writeLongField(FieldDescriptor2 descriptor, long value) throws IOException;
}

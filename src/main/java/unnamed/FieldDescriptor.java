/*
 * Describes one field of a message: its number, lite type, enum type, packed and repeated flags,
 * and how two message values combine or a builder merges one in.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyq;
import com.google.android.gms.internal.measurement.zzyv;

public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    zzyq getEnumType();

    zzyv getLiteType();

    int getNumber();

    boolean isPacked();

    boolean isRepeated();

    MutableProtoMessage combine(MutableProtoMessage first, MutableProtoMessage second);

    ProtoMessageBuilder mergeFrom(ProtoMessageBuilder builder, ProtoMessage message);
}

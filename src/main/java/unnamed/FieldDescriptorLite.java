/*
 * Describes a field by number, packed and repeated flags and two type accessors, can merge into a
 * builder or message, and orders against other descriptors through Comparable.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzka;
import com.google.android.gms.internal.vision.zzkd;

public interface FieldDescriptorLite<T extends FieldDescriptorLite<T>> extends Comparable<T> {
   MessageBuilder mergeFrom(MessageBuilder builder, ExtensionRegistryLite registry);

   MessageLite mergeMessage(MessageLite target, MessageLite source);

   zzka getLiteType();

   zzkd getLiteJavaType();

   int getNumber();

   boolean isPacked();

   boolean isRepeated();
}

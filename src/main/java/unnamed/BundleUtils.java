/*
 * Builds an Android Bundle from key/value pairs by testing each value's runtime type in a fixed
 * order and calling the matching typed put method. Binder, Size and SizeF values go through helper
 * classes. A type it cannot store raises IllegalArgumentException naming the class and the key.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;

import java.io.Serializable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class BundleUtils {
    public static final Bundle bundleOf(Pair<String, ? extends Object>... pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        // Sizing the Bundle to the pair count avoids regrowing its backing map; a repeated key
        // overwrites the earlier one, so the last pair wins.
        Bundle bundle = new Bundle(pairs.length);
        Pair[] pairArray = pairs;
        int index = 0;

        for(int count = pairs.length; index < count; ++index) {
            Pair pair = pairArray[index];
            String key = (String)pair.component1();
            Object value = pair.component2();
            // A null value is stored as a null String, so the key is still present in the Bundle.
            if (value == null) {
                bundle.putString(key, (String)null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean)value);
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number)value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character)value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number)value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number)value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number)value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number)value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number)value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle)value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence)value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable)value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[])value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[])value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[])value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[])value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[])value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[])value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[])value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[])value);
            } else if (value instanceof Object[]) {
                Class componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);

                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[])value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[])value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[])value);
                } else {
                    // Any other array is accepted only if its component type is Serializable; for
                    // example Integer[] passes and is stored serialized.
                    if (!Serializable.class.isAssignableFrom(componentType)) {
                        String componentName = componentType.getCanonicalName();
                        throw new IllegalArgumentException("Illegal value array type " + componentName + " for key \"" + key + '"');
                    }

                    bundle.putSerializable(key, (Serializable)value);
                }
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable)value);
            } else {
                // Size and SizeF exist only from API 21, so on older devices they fall through to
                // the exception below.
                int sdkInt = Build.VERSION.SDK_INT;
                if (value instanceof IBinder) {
                    BundleBinderHelper.putBinder(bundle, key, (IBinder)value);
                } else if (sdkInt >= 21 && value instanceof Size) {
                    BundleSizes.putSize(bundle, key, (Size)value);
                } else {
                    if (sdkInt < 21 || !(value instanceof SizeF)) {
                        String className = value.getClass().getCanonicalName();
                        throw new IllegalArgumentException("Illegal value type " + className + " for key \"" + key + '"');
                    }

                    BundleSizes.putSizeF(bundle, key, (SizeF)value);
                }
            }
        }

        return bundle;
    }
}

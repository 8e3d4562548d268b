/*
 * Writes values into an Android Parcel as tagged fields, each preceded by an int header with the
 * field id in the low 16 bits and the payload size in the high 16 bits. Fixed-size values put
 * their size in the header directly. Variable-size values put 0xffff there, write an int
 * placeholder, write the payload, then go back and fill in the real byte length. beginObjectHeader
 * and finishObjectHeader frame a whole object the same way and must be called in pairs around its
 * fields, passing the returned start position. On null, the nullable writers skip the field unless
 * writeNull is set, in which case they write a header with size 0.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    /**
     * Returns the position just after the length placeholder, where the payload starts;
     * finishVarHeader needs exactly this value.
     */
    private static int beginVarHeader(Parcel parcel, int id) {
        // A size of 0xffff marks that the real length follows in the next int.
        parcel.writeInt(id | 0xffff0000);
        // Placeholder for the payload length, replaced later by finishVarHeader.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Fills in the length placeholder of a header begun at start, then leaves the write position
     * at the end of the payload so later fields follow it.
     */
    private static void finishVarHeader(Parcel parcel, int start) {
        int dataPosition = parcel.dataPosition();
        // If the payload starts at 108 and ends at 140, the length is 32.
        int length = dataPosition - start;
        // The placeholder int occupies the four bytes just before start.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(length);
        // Without moving back to the end, the next write would overwrite the payload.
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Id 3 with size 4 gives 0x00040003; sizes of 0xffff and above cannot fit in the high half, so
     * variable-length payloads go through beginVarHeader.
     */
    private static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | (size << 16));
    }

    /**
     * Prefixes the item with its byte length by writing a placeholder int, writing the item, then
     * overwriting the placeholder with the number of bytes written; the array and list writers
     * write 0 in its place for null items.
     */
    private static void writeSizedParcelable(Parcel parcel, Parcelable parcelable, int flags) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    public static int beginObjectHeader(Parcel parcel) {
        return beginVarHeader(parcel, 20293);
    }

    /**
     * start must be the value beginObjectHeader returned; the length then covers every field
     * written in between.
     */
    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVarHeader(parcel, start);
    }

    /**
     * A boolean takes a full four-byte int, 1 for true and 0 for false.
     */
    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        if (bundle != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeBundle(bundle);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    /**
     * Bytes, like shorts, are widened to a four-byte int, so the header declares size 4.
     */
    public static void writeByte(Parcel parcel, int id, byte b) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(b);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] bytes, boolean writeNull) {
        if (bytes != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeByteArray(bytes);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] arrays, boolean writeNull) {
        if (arrays != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            int length = arrays.length;
            // The array count comes first, then each inner array as Parcel.writeByteArray writes
            // it.
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                parcel.writeByteArray(arrays[i]);
            }
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeDouble(Parcel parcel, int id, double d) {
        writeHeader(parcel, id, 8);
        parcel.writeDouble(d);
    }

    /**
     * With writeNull, a null Double still produces the field, with a size-0 header and no payload.
     */
    public static void writeDoubleObject(Parcel parcel, int id, Double d, boolean writeNull) {
        if (d != null) {
            writeHeader(parcel, id, 8);
            parcel.writeDouble(d.doubleValue());
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeFloat(Parcel parcel, int id, float f) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(f);
    }

    public static void writeFloatObject(Parcel parcel, int id, Float f, boolean writeNull) {
        if (f != null) {
            writeHeader(parcel, id, 4);
            parcel.writeFloat(f.floatValue());
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder iBinder, boolean writeNull) {
        if (iBinder != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeStrongBinder(iBinder);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int id, int[] values, boolean writeNull) {
        if (values != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeIntArray(values);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeIntegerObject(Parcel parcel, int id, Integer num, boolean writeNull) {
        if (num != null) {
            writeHeader(parcel, id, 4);
            parcel.writeInt(num.intValue());
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        if (list != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeList(list);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeLongObject(Parcel parcel, int id, Long l, boolean writeNull) {
        if (l != null) {
            writeHeader(parcel, id, 8);
            parcel.writeLong(l.longValue());
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeParcel(Parcel parcel, int id, Parcel source, boolean writeNull) {
        if (source != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            // Copies every byte of the source, from 0 to its data size, whatever its current
            // position.
            parcel.appendFrom(source, 0, source.dataSize());
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
            }
            return;
        }
        int beginVarHeader = beginVarHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishVarHeader(parcel, beginVarHeader);
    }

    public static void writeShort(Parcel parcel, int id, short s) {
        writeHeader(parcel, id, 4);
        // The short is widened to a four-byte int, matching the size 4 in the header.
        parcel.writeInt(s);
    }

    public static void writeString(Parcel parcel, int id, String str, boolean writeNull) {
        if (str != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeString(str);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values, boolean writeNull) {
        if (values != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeStringArray(values);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static void writeStringList(Parcel parcel, int id, List<String> list, boolean writeNull) {
        if (list != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            parcel.writeStringList(list);
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    /**
     * The element count is written first; each null element becomes a single 0 int, and every
     * other element is written length-prefixed through writeSizedParcelable with the given flags.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] parcelables, int flags, boolean writeNull) {
        if (parcelables != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            int length = parcelables.length;
            parcel.writeInt(length);
            for (int i = 0; i < length; i++) {
                T item = parcelables[i];
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    writeSizedParcelable(parcel, item, flags);
                }
            }
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }

    public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> list, boolean writeNull) {
        if (list != null) {
            int beginVarHeader = beginVarHeader(parcel, id);
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                T item = list.get(i);
                if (item == null) {
                    parcel.writeInt(0);
                } else {
                    // List items are always written with flags 0, while the array writer passes
                    // its flags argument through.
                    writeSizedParcelable(parcel, item, 0);
                }
            }
            finishVarHeader(parcel, beginVarHeader);
        } else if (writeNull) {
            writeHeader(parcel, id, 0);
        }
    }
}

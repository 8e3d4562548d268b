/*
 * Builds ExperimentTokens from a SafeParcel-encoded parcel. validateObjectHeader returns the end
 * position of the object, and the loop reads one field header at a time and routes it by field id
 * into a local. Any field that is absent keeps null. ensureAtEnd then checks that reading stopped
 * exactly at that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokensCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String stringValue = null;
        byte[] byteArray = null;
        byte[][] byteArrays4 = null;
        byte[][] byteArrays5 = null;
        byte[][] byteArrays6 = null;
        byte[][] byteArrays7 = null;
        int[] intArray = null;
        byte[][] byteArrays9 = null;
        // Reads the object header and returns the parcel position where this object's data ends.
        // The loop below runs until that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids 4, 5, 6, 7 and 9 all hold arrays of byte arrays. Id 8 holds an int array.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    byteArray = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    byteArrays4 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 5:
                    byteArrays5 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 6:
                    byteArrays6 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 7:
                    byteArrays7 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                case 8:
                    intArray = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 9:
                    byteArrays9 = SafeParcelReader.createByteArrayArray(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their declared size, so data written with
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 2 through 9 in order.
        return new ExperimentTokens(stringValue, byteArray, byteArrays4, byteArrays5, byteArrays6, byteArrays7, intArray, byteArrays9);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ExperimentTokens[i];
    }
}

/*
 * Declares a single writeTo method that writes to the supplied output and may throw IOException.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.j0;

import java.io.IOException;

public interface ProtoWriter {
    void writeTo(j0 output) throws IOException;
}

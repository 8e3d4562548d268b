/*
 * Exposes an ImageView's image matrix as a Property named imageMatrixProperty.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import androidx.annotation.NonNull;

public class ImageMatrixProperty extends Property<ImageView, Matrix> {

    private final Matrix matrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public Matrix get(@NonNull ImageView object) {
        // get copies into one shared Matrix, so each call overwrites the object an earlier call
        // returned. Callers that keep the result must copy it.
        matrix.set(object.getImageMatrix());
        return matrix;
    }

    @Override
    public void set(@NonNull ImageView object, Matrix value) {
        object.setImageMatrix(value);
    }
}

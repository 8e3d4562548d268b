package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

/**
 * Interpolates between two matrices value by value. The returned {@link Matrix} and the value
 * buffers are reused on every call.
 */
public class MatrixEvaluator implements TypeEvaluator<Matrix> {
  private final float[] tempStartValues = new float[9];
  private final float[] tempEndValues = new float[9];
  private final Matrix tempMatrix = new Matrix();

  @Override
  public Matrix evaluate(float fraction, Matrix startValue, Matrix endValue) {
    startValue.getValues(tempStartValues);
    endValue.getValues(tempEndValues);

    for (int i = 0; i < 9; i++) {
      float diff = tempEndValues[i] - tempStartValues[i];
      // Writing into the end buffer in place works because each slot is read before it is written.
      // Example: start 0, end 8, fraction 0.25 gives 2.
      tempEndValues[i] = tempStartValues[i] + (fraction * diff);
    }
    tempMatrix.setValues(tempEndValues);

    // Callers that keep the result past the next call must copy it.
    return tempMatrix;
  }
}

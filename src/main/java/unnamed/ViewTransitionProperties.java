/*
 * ViewProperty implementation that passes each call straight to the matching View method:
 * transition alpha and visibility, setting all four layout bounds in one call, and mapping a
 * Matrix between the view's local and global coordinates. It holds no state of its own.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

class ViewTransitionProperties extends ViewProperty {
   @Override
   public float getTransitionAlpha(View view) {
      return view.getTransitionAlpha();
   }

   @Override
   public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
      view.setLeftTopRightBottom(left, top, right, bottom);
   }

   @Override
   public void setTransitionAlpha(View view, float alpha) {
      view.setTransitionAlpha(alpha);
   }

   @Override
   public void setTransitionVisibility(View view, int visibility) {
      view.setTransitionVisibility(visibility);
   }

   @Override
   public void transformMatrixToGlobal(View view, Matrix matrix) {
      // The passed Matrix is changed in place, and nothing is returned.
      view.transformMatrixToGlobal(matrix);
   }

   @Override
   public void transformMatrixToLocal(View view, Matrix matrix) {
      view.transformMatrixToLocal(matrix);
   }
}

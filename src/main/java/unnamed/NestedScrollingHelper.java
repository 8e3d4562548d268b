/*
 * Helper for a View that finds and remembers its nested scrolling parent and forwards scroll and
 * fling events to it. startNestedScrollForType walks up the ancestors and stores the first one
 * that accepts, keeping one slot for type 0 (touch) and one for type 1 (non-touch). The dispatch
 * methods then forward to that stored parent, but only while scrolling is enabled.
 * stopNestedScrollForType notifies the parent and clears the slot. Calls are meant to run start,
 * then dispatch, then stop; dispatching before a start finds no parent and returns false.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewParentCompat;

public class NestedScrollingHelper {
   private final View view;
   private boolean nestedScrollingEnabled;
   /**
    * Parent that accepted a type 0 scroll; nonTouchParent holds the type 1 one.
    */
   private ViewParent touchParent;
   private ViewParent nonTouchParent;
   /**
    * Scratch array, allocated on first need and reused when a caller passes no consumed array.
    */
   private int[] tempOffset;

   public NestedScrollingHelper(View view) {
      this.view = view;
   }

   /**
    * Returns true only when scrolling is enabled, a parent exists for the type and at least one
    * delta is non-zero.
    */
   private boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
      if (this.isNestedScrollingEnabled()) {
         ViewParent parent = this.getParentForType(type);
         if (parent == null) {
            return false;
         } else if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
            int startX = 0;
            int startY = 0;
            // The window position is recorded before the parent scrolls, so afterwards
            // offsetInWindow holds how far the view moved, e.g. y 300 then 280 gives -20.
            if (offsetInWindow != null) {
               this.view.getLocationInWindow(offsetInWindow);
               startX = offsetInWindow[0];
               startY = offsetInWindow[1];
            }

            int[] consumedOut;
            // Only the scratch array is zeroed here; a caller's consumed array goes to the parent
            // with whatever it already holds.
            if (consumed == null) {
               consumedOut = this.getTempOffset();
               consumedOut[0] = 0;
               consumedOut[1] = 0;
            } else {
               consumedOut = consumed;
            }

            ViewParentCompat.onNestedScroll(parent, this.view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedOut);
            if (offsetInWindow != null) {
               this.view.getLocationInWindow(offsetInWindow);
               offsetInWindow[0] -= startX;
               offsetInWindow[1] -= startY;
            }

            return true;
         } else {
            // With all deltas zero nothing is sent, and the offset reports no movement.
            if (offsetInWindow != null) {
               offsetInWindow[0] = 0;
               offsetInWindow[1] = 0;
            }

            return false;
         }
      } else {
         return false;
      }
   }

   private ViewParent getParentForType(int type) {
      if (type != 0) {
         // Any type other than 0 or 1 has no parent slot, so events of that type are dropped.
         return type != 1 ? null : this.nonTouchParent;
      } else {
         return this.touchParent;
      }
   }

   private int[] getTempOffset() {
      if (this.tempOffset == null) {
         this.tempOffset = new int[2];
      }

      return this.tempOffset;
   }

   private void setParentForType(int type, ViewParent parent) {
      if (type != 0) {
         // Unknown types are ignored, matching getParentForType.
         if (type == 1) {
            this.nonTouchParent = parent;
         }
      } else {
         this.touchParent = parent;
      }

   }

   public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
      if (this.isNestedScrollingEnabled()) {
         // Flings always go to the type 0 parent.
         ViewParent parent = this.getParentForType(0);
         if (parent != null) {
            return ViewParentCompat.onNestedFling(parent, this.view, velocityX, velocityY, consumed);
         }
      }

      return false;
   }

   public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
      if (this.isNestedScrollingEnabled()) {
         ViewParent parent = this.getParentForType(0);
         if (parent != null) {
            return ViewParentCompat.onNestedPreFling(parent, this.view, velocityX, velocityY);
         }
      }

      return false;
   }

   public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
      return this.dispatchNestedPreScrollForType(dx, dy, consumed, offsetInWindow, 0);
   }

   public boolean dispatchNestedPreScrollForType(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
      if (!this.isNestedScrollingEnabled()) {
         return false;
      } else {
         ViewParent parent = this.getParentForType(type);
         if (parent == null) {
            return false;
         } else if (dx == 0 && dy == 0) {
            if (offsetInWindow != null) {
               offsetInWindow[0] = 0;
               offsetInWindow[1] = 0;
            }

            return false;
         } else {
            int startX = 0;
            int startY = 0;
            if (offsetInWindow != null) {
               this.view.getLocationInWindow(offsetInWindow);
               startX = offsetInWindow[0];
               startY = offsetInWindow[1];
            }

            int[] consumedOut = consumed;
            if (consumed == null) {
               consumedOut = this.getTempOffset();
            }

            // Both arrays are cleared first, so the result reflects only what the parent took on
            // this call. E.g. the parent consuming dy 10 of 25 yields true.
            consumedOut[0] = 0;
            consumedOut[1] = 0;
            ViewParentCompat.onNestedPreScroll(parent, this.view, dx, dy, consumedOut, type);
            if (offsetInWindow != null) {
               this.view.getLocationInWindow(offsetInWindow);
               offsetInWindow[0] -= startX;
               offsetInWindow[1] -= startY;
            }

            return consumedOut[0] != 0 || consumedOut[1] != 0;
         }
      }
   }

   public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
      // Same work as dispatchNestedScrollDefault, but with a chosen type and consumed array; the
      // boolean result is dropped.
      this.dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
   }

   public boolean dispatchNestedScrollDefault(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
      // Always uses type 0 with no consumed array, so the scratch array is used.
      return this.dispatchNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
   }

   public boolean hasNestedScrollingParent() {
      return this.hasNestedScrollingParentForType(0);
   }

   public boolean hasNestedScrollingParentForType(int type) {
      boolean hasParent;
      if (this.getParentForType(type) != null) {
         hasParent = true;
      } else {
         hasParent = false;
      }

      return hasParent;
   }

   public boolean isNestedScrollingEnabled() {
      return this.nestedScrollingEnabled;
   }

   public void setNestedScrollingEnabled(boolean enabled) {
      // Turning the flag off, or even setting it again, first stops any nested scroll currently in
      // progress on the view.
      if (this.nestedScrollingEnabled) {
         ViewCompat.stopNestedScroll(this.view);
      }

      this.nestedScrollingEnabled = enabled;
   }

   public boolean startNestedScroll(int axes) {
      return this.startNestedScrollForType(axes, 0);
   }

   public boolean startNestedScrollForType(int axes, int type) {
      // An existing parent for this type counts as success, without walking the tree again.
      if (this.hasNestedScrollingParentForType(type)) {
         return true;
      } else if (this.isNestedScrollingEnabled()) {
         ViewParent parent = this.view.getParent();
         View child;
         View target = child = this.view;

         // child is the direct child of the current parent along the chain, while target stays
         // this view. E.g. for view inside A inside B, A is asked with child view, then B with
         // child A. A non-View parent leaves child unchanged.
         for(; parent != null; parent = parent.getParent()) {
            if (ViewParentCompat.onStartNestedScroll(parent, child, target, axes, type)) {
               this.setParentForType(type, parent);
               ViewParentCompat.onNestedScrollAccepted(parent, child, target, axes, type);
               return true;
            }

            View nextChild = child;
            if (parent instanceof View) {
               nextChild = (View)parent;
            }

            child = nextChild;
         }

         return false;
      } else {
         return false;
      }
   }

   public void stopNestedScroll() {
      this.stopNestedScrollForType(0);
   }

   public void stopNestedScrollForType(int type) {
      ViewParent parent = this.getParentForType(type);
      if (parent != null) {
         // The slot is cleared after notifying, so a second stop finds no parent and does nothing.
         ViewParentCompat.onStopNestedScroll(parent, this.view, type);
         this.setParentForType(type, null);
      }

   }
}

package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Lookup tables for views in a transition, keyed by view, id, long key and name.
 */
class ViewTransitionCache {
   final ArrayMap<View,TransitionValues> viewInfoMap = new ArrayMap<>();
   final SparseArray<View> idViewMap = new SparseArray<>();
   final LongSparseMap<View> viewList = new LongSparseMap<>();
   final ArrayMap<String,View> nameViewMap = new ArrayMap<>();
}

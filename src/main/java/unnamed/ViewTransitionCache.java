/*
 * Lookup maps of views, keyed by View, integer id, long key and name, for transitions.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import androidx.collection.LongSparseArray;
import androidx.collection.ArrayMap;

class ViewTransitionCache {
   final ArrayMap<View,TransitionValues> viewInfoMap = new ArrayMap<>();
   final SparseArray<View> idViewMap = new SparseArray<>();
   final LongSparseArray<View> viewList = new LongSparseArray<>();
   final ArrayMap<String,View> nameViewMap = new ArrayMap<>();
}

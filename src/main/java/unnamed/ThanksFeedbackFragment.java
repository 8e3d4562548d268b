/*
 * Thank-you feedback screen. It supplies fragment_thanks_feedback as its layout id and wires the
 * dismiss button once the view exists. Clicks are forwarded to an optional listener set by the
 * host. Views are looked up through a per-instance id cache that is emptied when the view is
 * destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.zalmevex.cocp.data.model.GlobalState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ThanksFeedbackFragment extends BaseFragment3 {
   private ThanksFeedbackFragment.DismissClickListener dismissListener;
   /**
    * Maps view ids to views found in the current view hierarchy, so repeated lookups skip
    * findViewById.
    */
   public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
   /**
    * Starts empty and nothing here adds to it, so the getter returns an empty list.
    */
   private ArrayList<ObservableLiveData<GlobalState>> globalStateLiveDatum = new ArrayList<>();

   /**
    * With no listener set, a click does nothing.
    */
   private static final void onDismissClicked(ThanksFeedbackFragment fragment, View view) {
      ThanksFeedbackFragment.DismissClickListener listener = fragment.dismissListener;
      if (listener != null) {
         listener.onDismissClick();
      }

   }

   public final void setOnDismissClickListener(ThanksFeedbackFragment.DismissClickListener onClickListener) {
      this.dismissListener = onClickListener;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this._$_findViewCache.clear();
   }

   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = this._$_findViewCache;
      View view = cache.get(id);
      // On a cache miss the view is searched in the root. A missing root or view returns null and
      // is not cached, so a later call searches again.
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         if (view == null) {
            return null;
         }
         cache.put(id, view);
      }

      return view;
   }

   /**
    * Assumes the layout contains btn_dismiss. If the lookup returns null, the cast passes and
    * setOnClickListener throws NullPointerException.
    */
   @Override
   public void afterViewCreated(View view, Bundle bundle) {
      ((AppCompatButton)this._$_findCachedViewById(R.id.btn_dismiss)).setOnClickListener(clicked -> onDismissClicked(this, clicked));
   }

   @Override
   public int getFragLayoutId() {
      return R.layout.fragment_thanks_feedback;
   }

   @Override
   public ArrayList<ObservableLiveData<GlobalState>> getGlobalStateLiveDatum() {
      return globalStateLiveDatum;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing here keeps views from the destroyed hierarchy from being returned after the view
      // is recreated.
      this._$_clearFindViewByIdCache();
   }

   public interface DismissClickListener {
      void onDismissClick();
   }
}

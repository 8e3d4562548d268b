/*
 * View binding for a layout rooted at a ConstraintLayout. bind finds the RecyclerView and the text
 * view by ID among the root's children and keeps them, with the root, in final fields.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cyvobex.ui_components.AirtelTextView;

public final class ConnDetailsBinding implements ViewBinding {
    public final RecyclerView connDetailsList;

    public final AirtelTextView label1Text;

    private final ConstraintLayout rootView;

    private ConnDetailsBinding(ConstraintLayout rootView, RecyclerView connDetailsList,
                               AirtelTextView label1Text) {
        this.rootView = rootView;
        this.connDetailsList = connDetailsList;
        this.label1Text = label1Text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConnDetailsBinding bind(View rootView) {
        int id = ViewIds3.connDetailsRv;
        RecyclerView connDetailsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (connDetailsRv != null) {
            id = ViewIds3.label1Tv;
            AirtelTextView label1Tv = (AirtelTextView) ViewBindings.findChildViewById(rootView, id);
            if (label1Tv != null) {
                // The root view must itself be a ConstraintLayout, or this cast throws.
                return new ConnDetailsBinding((ConstraintLayout) rootView, connDetailsRv, label1Tv);
            }
        }
        // id holds the lookup that failed, so the message names the first missing view; if the
        // list is absent, the text view is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}

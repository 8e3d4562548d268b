/*
 * Holds the item_service layout's root LinearLayout and its two text views. inflate builds the
 * view unattached, adds it to the parent when asked, and passes it to bind. bind looks up the
 * description view first and the line-of-business view second, and returns a binding only when
 * both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmevex.agilelab.eactivation.R;

/**
 * View binding for item_service: one service of a home plan (its line of business and description).
 */
public final class ItemServiceBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView tvServiceDescription;
    public final TextView tvServiceLob;

    private ItemServiceBinding(LinearLayout rootView, TextView tvServiceDescription, TextView tvServiceLob) {
        this.rootView = rootView;
        this.tvServiceDescription = tvServiceDescription;
        this.tvServiceLob = tvServiceLob;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because the view is added to it
     * directly.
     */
    public static ItemServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServiceBinding bind(View rootView) {
        // id always holds the id looked up last, so a failed lookup names exactly the missing
        // view. If the description is absent, id stays tvServiceDescription and the
        // line-of-business view is never searched.
        int id = R.id.tvServiceDescription;
        TextView tvServiceDescription = ViewBindings.findChildViewById(rootView, id);
        if (tvServiceDescription != null) {
            id = R.id.tvServiceLob;
            TextView tvServiceLob = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceLob != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new ItemServiceBinding((LinearLayout) rootView, tvServiceDescription, tvServiceLob);
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws a NotFoundException of its own if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

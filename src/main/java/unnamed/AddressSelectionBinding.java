/*
 * Binds the address-consent sheet's layout to typed fields. bind looks up the four child views by
 * id in a fixed order and builds the binding only when every one is found; otherwise it throws,
 * naming the first missing view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The binding of bottom_sheet_mapping_address_consent: the user's addresses, and the add-new,
 * cancel and select buttons.
 */
public final class AddressSelectionBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to LinearLayout; getRoot returns it.
     */
    private final LinearLayout rootView;
    public final RecyclerView addressRecycler;
    public final Button addNewButton;
    public final Button cancelButton;
    public final Button selectButton;

    private AddressSelectionBinding(LinearLayout rootView, RecyclerView addressRecycler,
                                    Button addNewButton, Button cancelButton, Button selectButton) {
        this.rootView = rootView;
        this.addressRecycler = addressRecycler;
        this.addNewButton = addNewButton;
        this.cancelButton = cancelButton;
        this.selectButton = selectButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AddressSelectionBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it holds the id of the
        // view that was missing.
        int id = R.id.addressRecycler;
        RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
        if (addressRecycler != null) {
            id = R.id.addNewButton;
            Button addNewButton = ViewBindings.findChildViewById(rootView, id);
            if (addNewButton != null) {
                id = R.id.cancelButton;
                Button cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.selectButton;
                    Button selectButton = ViewBindings.findChildViewById(rootView, id);
                    if (selectButton != null) {
                        // rootView must itself be a LinearLayout, or this cast throws
                        // ClassCastException.
                        return new AddressSelectionBinding((LinearLayout) rootView, addressRecycler,
                                addNewButton, cancelButton, selectButton);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

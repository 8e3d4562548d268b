/*
 * View binding for a layout rooted at a LinearLayout. bind looks up sixteen required children by
 * resource ID in a fixed order and builds the binding only when all of them are found; otherwise
 * it throws an exception naming the first missing ID. inflate inflates the layout, optionally
 * attaches it, then calls bind. The fields expose the children directly, and getRoot returns the
 * root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalmevex.reverification.ui.widgets.ClickToSelectEditTextReverification;
import com.zalmevex.reverification.ui.widgets.DatePickerEditText;
import com.zalmevex.reverification.ui.widgets.ProgressImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class MnpViewEndKycBinding
implements ViewBinding {
    /**
     * Each public view field is set once in the constructor and is non-null, because bind
     * constructs the binding only after every lookup has succeeded.
     */
    public final CardView cardView;
    public final TextInputLayout containerMobileNumber;
    public final TextInputLayout containerPreviousCircle;
    public final TextInputLayout containerPreviousOperator;
    public final TextInputLayout containerPreviousType;
    /**
     * The six TextInputLayout containers come from IDs that match their field names and are filled
     * in lookup order.
     */
    public final TextInputLayout containerUpcCode;
    public final TextInputLayout containerUpcGenerated;
    public final ClickToSelectEditTextReverification etPreviousCircle;
    public final ClickToSelectEditTextReverification etPreviousOperatorName;
    /**
     * Bound from the etUPCGeneratedDate ID, whose capitalization differs from the field name.
     */
    public final DatePickerEditText etUpcGeneratedDate;
    /**
     * Bound from the etUPCcode ID.
     */
    public final EditText etUpcCode;
    /**
     * The inflated view itself, cast to LinearLayout in bind; it is reached through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Bound from the connectionPreviousType ID, not from an ID matching the field name.
     */
    public final ClickToSelectEditTextReverification reverificationPrevious;
    /**
     * Declared as EditText, so the layout's view with this ID must be an EditText or a subclass of
     * it.
     */
    public final EditText tvMobileNumber;
    public final TextView tvUpcCode;
    /**
     * upcCodeImage and upcCodePhotoContainer come from the upc_code_image and
     * upc_code_photo_container IDs.
     */
    public final ProgressImageView upcCodeImage;
    public final LinearLayout upcCodePhotoContainer;

    /**
     * Parameters follow bind's lookup order, not field order: the second argument becomes
     * reverificationPrevious, and the next six become the container layouts in lookup order.
     */
    private MnpViewEndKycBinding(LinearLayout linearLayout, CardView cardView, ClickToSelectEditTextReverification clickToSelectEditTextReverification, TextInputLayout textInputLayout, TextInputLayout textInputLayout2, TextInputLayout textInputLayout3, TextInputLayout textInputLayout4, TextInputLayout textInputLayout5, TextInputLayout textInputLayout6, ClickToSelectEditTextReverification clickToSelectEditTextReverification2, ClickToSelectEditTextReverification clickToSelectEditTextReverification3, DatePickerEditText datePickerEditText, EditText editText, EditText editText2, TextView textView, ProgressImageView progressImageView, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.cardView = cardView;
        this.reverificationPrevious = clickToSelectEditTextReverification;
        this.containerMobileNumber = textInputLayout;
        this.containerPreviousCircle = textInputLayout2;
        this.containerPreviousOperator = textInputLayout3;
        this.containerPreviousType = textInputLayout4;
        this.containerUpcCode = textInputLayout5;
        this.containerUpcGenerated = textInputLayout6;
        this.etPreviousCircle = clickToSelectEditTextReverification2;
        this.etPreviousOperatorName = clickToSelectEditTextReverification3;
        this.etUpcGeneratedDate = datePickerEditText;
        this.etUpcCode = editText;
        this.tvMobileNumber = editText2;
        this.tvUpcCode = textView;
        this.upcCodeImage = progressImageView;
        this.upcCodePhotoContainer = linearLayout2;
    }

    public static MnpViewEndKycBinding bind(View view) {
        // id is overwritten before each lookup, so after a failed check it still holds the ID of
        // the missing view; the exception message below uses that value.
        int id = ResourceIds3.card_view;
        // Each cast assumes the view found has the expected class; a view of another class with
        // the same ID makes the cast throw ClassCastException.
        CardView cardView = (CardView)ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = ResourceIds3.connectionPreviousType;
            ClickToSelectEditTextReverification clickToSelectEditTextReverification = (ClickToSelectEditTextReverification)ViewBindings.findChildViewById(view, id);
            // Checks stop at the first missing child. For example, if containerPreviousCircle is
            // absent, id holds that ID, later children are never looked up, and the message names
            // only that one.
            if (clickToSelectEditTextReverification != null) {
                id = ResourceIds3.containerMobileNumber;
                TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                if (textInputLayout != null) {
                    id = ResourceIds3.containerPreviousCircle;
                    TextInputLayout textInputLayout2 = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                    if (textInputLayout2 != null) {
                        id = ResourceIds3.containerPreviousOperator;
                        TextInputLayout textInputLayout3 = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                        if (textInputLayout3 != null) {
                            id = ResourceIds3.containerPreviousType;
                            TextInputLayout textInputLayout4 = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                            if (textInputLayout4 != null) {
                                id = ResourceIds3.containerUpcCode;
                                TextInputLayout textInputLayout5 = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                                if (textInputLayout5 != null) {
                                    id = ResourceIds3.containerUpcGenerated;
                                    TextInputLayout textInputLayout6 = (TextInputLayout)ViewBindings.findChildViewById(view, id);
                                    if (textInputLayout6 != null) {
                                        id = ResourceIds3.etPreviousCircle;
                                        ClickToSelectEditTextReverification clickToSelectEditTextReverification2 = (ClickToSelectEditTextReverification)ViewBindings.findChildViewById(view, id);
                                        if (clickToSelectEditTextReverification2 != null) {
                                            id = ResourceIds3.etPreviousOperatorName;
                                            ClickToSelectEditTextReverification clickToSelectEditTextReverification3 = (ClickToSelectEditTextReverification)ViewBindings.findChildViewById(view, id);
                                            if (clickToSelectEditTextReverification3 != null) {
                                                id = ResourceIds3.etUPCGeneratedDate;
                                                DatePickerEditText datePickerEditText = (DatePickerEditText)ViewBindings.findChildViewById(view, id);
                                                if (datePickerEditText != null) {
                                                    id = ResourceIds3.etUPCcode;
                                                    EditText editText = (EditText)ViewBindings.findChildViewById(view, id);
                                                    if (editText != null) {
                                                        id = ResourceIds3.tvMobileNumber;
                                                        EditText editText2 = (EditText)ViewBindings.findChildViewById(view, id);
                                                        if (editText2 != null) {
                                                            id = ResourceIds3.tv_upc_code;
                                                            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (textView != null) {
                                                                id = ResourceIds3.upc_code_image;
                                                                ProgressImageView progressImageView = (ProgressImageView)ViewBindings.findChildViewById(view, id);
                                                                if (progressImageView != null) {
                                                                    id = ResourceIds3.upc_code_photo_container;
                                                                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                                                    if (linearLayout != null) {
                                                                        // The root is cast to LinearLayout here, so bind
                                                                        // needs a view that is a LinearLayout or a subclass
                                                                        // of it.
                                                                        return new MnpViewEndKycBinding((LinearLayout)view, cardView, clickToSelectEditTextReverification, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, clickToSelectEditTextReverification2, clickToSelectEditTextReverification3, datePickerEditText, editText, editText2, textView, progressImageView, linearLayout);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered ID into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflation never attaches the view, though viewGroup, when given, still supplies the layout
     * parameters. When attachToParent is true the view is added afterwards, so viewGroup must then
     * be non-null.
     */
    public static MnpViewEndKycBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds3.layout_mnp_view_end_kyc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind runs after any attaching, so a missing child throws only after the view has been
        // added to viewGroup.
        return MnpViewEndKycBinding.bind(view);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

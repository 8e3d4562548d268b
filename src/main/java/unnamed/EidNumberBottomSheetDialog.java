/*
 * Shows a bottom sheet built from the bottomsheet_fragment_eid_number layout, which the user
 * closes from a cross icon. onCreate sets the sheet style, and onCreateDialog requests a window
 * with no title bar. onCreateView inflates the layout and stops the sheet from closing on an
 * outside touch. onStart stretches the window to full width with a height that fits its content,
 * and onViewCreated makes the cross icon dismiss the sheet. The view cache map is cleared in
 * onDestroyView.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EidNumberBottomSheetDialog extends BottomSheetDialogFragment {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.BottomSheetDialogThemeNoFloating);
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        Window window = dialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. A feature must be requested before content is
            // added, which is why this happens while the dialog is created.
            window.requestFeature(1);
        }
        return dialog;
    }

    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottomsheet_fragment_eid_number, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026number, container, false)");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        return view;
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (!(dialog == null || dialog.getWindow() == null)) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width
                // and its height fits the content.
                window.setLayout(-1, -2);
            }
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        initListeners(view);
    }

    private final void initListeners(View view) {
        ImageView imageView = (ImageView) view.findViewById(ViewIds8.iv_cross);
        if (imageView != null) {
            // If the layout has no iv_cross view, no listener is set and the sheet can only be
            // closed by other means.
            imageView.setOnClickListener(v -> onCrossClicked(this, v));
        }
    }

    private static final void onCrossClicked(EidNumberBottomSheetDialog eidNumberBottomSheetDialog, View view) {
        Intrinsics.checkNotNullParameter(eidNumberBottomSheetDialog, "this$0");
        // Dismisses even if the fragment state was already saved, where a plain dismiss would
        // throw.
        eidNumberBottomSheetDialog.dismissAllowingStateLoss();
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }
}

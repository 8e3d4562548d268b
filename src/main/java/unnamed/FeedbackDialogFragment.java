/*
 * Shows a dialog that cannot be cancelled, with a feedback form in a child frame. It replaces the
 * form with a thanks screen once the form reports that it was submitted. The close button and the
 * thanks screen's dismiss both go through dismissDialog, which dismisses and then tells the
 * DismissListener, if one is set. The form and the thanks screen call back through the two
 * listener interfaces that this class implements.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FeedbackDialogFragment extends DialogFragment implements CocpFeedbackFragment.FeedbackListener, ThanksFeedbackFragment.DismissClickListener {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Stays null until setDismissListener is called, so a close before that call notifies no one.
     */
    private FeedbackDialogFragment.DismissListener dismissListener;

    /**
     * Dismisses first and then notifies, so the listener runs after the dismissal has been
     * requested.
     */
    private final void dismissDialog() {
        this.dismiss();
        FeedbackDialogFragment.DismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.dismiss();
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the view map once the view is destroyed, so it keeps no references to views that
        // are gone.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(1, StyleIds2.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(LayoutIds.feedback_cocp_dialog, container, false);
        NullChecks.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026dialog, container, false)");
        // Back presses and touches outside the dialog do not close it. Only dismissDialog does.
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        NullChecks.checkNotNull(dialog);
        Window window = dialog.getWindow();
        NullChecks.checkNotNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        params.height = -1;
        params.gravity = 5;
        params.softInputMode = 16;
        CocpFeedbackFragment fragment = new CocpFeedbackFragment();
        this.getChildFragmentManager().beginTransaction().replace(ViewIds.frame_lay_feedback, fragment).addToBackStack(null).commit();
        // commit only schedules the transaction, so setting the listener right after it still
        // happens before the form can run.
        fragment.setFeedbackListener(this);
        ((LinearLayout) view.findViewById(ViewIds.feedback_close)).setOnClickListener(it -> onCloseClicked(this, it));

        return view;
    }

    private static final void onCloseClicked(FeedbackDialogFragment fragment, View view) {
        NullChecks.checkNotNullParameter(fragment, "this$0");
        fragment.dismissDialog();
    }

    @Override
    public void onFeedbackSubmitted() {
        ThanksFeedbackFragment fragment = new ThanksFeedbackFragment();
        // Uses the same frame as the form, so the thanks screen replaces it. Both transactions are
        // added to the back stack.
        this.getChildFragmentManager().beginTransaction().replace(ViewIds.frame_lay_feedback, fragment).addToBackStack(null).commit();
        fragment.setOnDismissClickListener(this);
    }

    @Override
    public void onDismissClick() {
        this.dismissDialog();
    }

    public final void setDismissListener(FeedbackDialogFragment.DismissListener onClickListener) {
        NullChecks.checkNotNullParameter(onClickListener, "onClickListener");
        this.dismissListener = onClickListener;
    }

    public interface DismissListener {
        void dismiss();
    }
}

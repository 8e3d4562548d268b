/*
 * Shows the result screen after an end-user reverification request. initView binds four TextViews
 * and reads the CAF number and MSISDN from the arguments. onViewCreated then fills the texts and
 * wires both action links, and either link closes the hosting activity through
 * ReverificationSession. setData and setListeners rely on initView having stored the views first,
 * because they throw while a view field is still null. The view model comes from an
 * activity-scoped ViewModelProvider.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalmevex.reverification.model.ReverificationConstants;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReverificationSuccessFragment extends BaseDialogFragment3<EndUserKycViewModel> {

    /**
     * Builds the fragment: newInstance attaches the given bundle, which initView reads for the
     * CAF_NO and MSISDN keys.
     */
    public static final Companion companion = new Companion(null);

    /**
     * Stays null if the fragment has no arguments, in which case the shown text contains the word
     * null.
     */
    private String cafNo;

    private String msisdn;

    private TextView cafNoView;

    private TextView successMsgView;

    private TextView viewLogsView;

    private TextView returnHomeView;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final ReverificationSuccessFragment newInstance(Bundle args) {
            ReverificationSuccessFragment fragment = new ReverificationSuccessFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Context.getColor(int) exists only from API 23, so older devices keep the layout's own
        // background.
        if (Build.VERSION.SDK_INT >= 23) {
            view.setBackgroundColor(requireActivity().getColor(R.color.white));
        }
        setData();
        setListeners();
    }

    public final void setData() {
        TextView textView = this.cafNoView;
        TextView textView2 = null;
        // A view still unset here means initView has not run. The call throws, so the null
        // assignment after it is never reached.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_caf_no");
            textView = null;
        }
        // With cafNo "123" this shows "CAF number : 123".
        textView.setText("CAF number : " + this.cafNo);
        TextView textView3 = this.successMsgView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_success_msg");
        } else {
            textView2 = textView3;
        }
        textView2.setText("COCP end user verification request for " + this.msisdn + "  has been submitted. The request is currently under review. The status will be updated in 24 hrs.");
    }

    public final void setListeners() {
        TextView textView = this.viewLogsView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_view_logs");
            textView = null;
        }
        // Both actions lead back to the home screen.
        textView.setOnClickListener(it -> navigateToHome());
        TextView textView2 = this.returnHomeView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_return_home");
            textView2 = null;
        }
        textView2.setOnClickListener(it -> navigateToHome());
    }

    @Override
    protected void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.tv_caf_no);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_caf_no)");
        this.cafNoView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_success_msg);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_success_msg)");
        this.successMsgView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_view_logs);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_view_logs)");
        this.viewLogsView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_return_home);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_return_home)");
        this.returnHomeView = (TextView) findViewById4;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields an empty string rather than null.
            this.cafNo = arguments.getString(ReverificationConstants.CAF_NO, "");
            this.msisdn = arguments.getString(ReverificationConstants.MSISDN, "");
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false leaves attaching the view to the container to the caller.
        View inflate = inflater.inflate(R.layout.fragment_reverification_succes, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026succes, container, false)");
        return inflate;
    }

    @Override
    protected EndUserKycViewModel createViewModel() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ApiClientProvider2 networkClient = new ApiClientProvider2(requireActivity);
        EndUserKycRepo endUserKycRepo = new EndUserKycRepo(networkClient);
        ViewModelFactory2 endUserKycViewModelFactory = new ViewModelFactory2(endUserKycRepo);
        FragmentActivity requireActivity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity()");
        // Scoping to the activity means fragments of that activity asking for EndUserKycViewModel
        // share one instance. The factory and repository built above are used only when no
        // instance exists yet.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity3, endUserKycViewModelFactory);
        return viewModelProvider.get(EndUserKycViewModel.class);
    }

    private final void navigateToHome() {
        // getActivity may be null once the fragment is detached, so a late click does nothing.
        FragmentActivity requireActivity = getActivity();
        if (requireActivity != null) {
            ReverificationSession.companion.finishActivity(requireActivity);
        }
    }
}

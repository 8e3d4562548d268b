/*
 * Screen for reconnecting a mobile number. Once exactly ten characters are typed, the presenter
 * checks eligibility. Its result callbacks either show a toast or open a plan-selection child
 * fragment in planContainer, with the details bundled under NPIT_DATA. The Next button asks that
 * child to submit, but only while selectPlanFragment is set, and every text change clears it. The
 * header's home and logout buttons open confirmation dialogs that lead to a session reset, device
 * navigation or logout. The host activity must implement FragmentNavigator, which receives
 * RECONNECTION requests from child fragments. Views are looked up through viewCache, which is
 * cleared when the view is destroyed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.controller.TocFragmentButterfly;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;
import com.zalmevex.agilelab.eactivation.toc.model.APIErr;
import com.zalmevex.agilelab.eactivation.toc.model.ValidationErr;
import com.android.postpaid_jk.beans.ProductFlow;
import com.android.postpaid_jk.beans.ReconnectionDetails;
import com.android.postpaid_jk.beans.ReconnectionResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ReconnectionFragment extends Fragment implements View.OnClickListener, ChildFragmentListener, ReconnectionView {
    public static final Companion companion = new Companion(null);
    /**
     * Prefix for the error reports from onClick and showReconnectionResult. It is taken from
     * TocFragmentButterfly's class name, not from this class.
     */
    private static final String TAG = TocFragmentButterfly.class.getName();
    /**
     * Views cached by id for _$_findCachedViewById. onDestroyView clears it, so its entries always
     * belong to the current view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onCreateView and read through getPresenter, which throws while it is still unset.
     */
    public ReconnectionPresenter presenter;
    /**
     * The host context captured in onAttach. onChildFragmentInteraction skips forwarding while it
     * is null.
     */
    private FragmentNavigator activityInteraction;
    /**
     * The plan fragment that Next submits. showReconnectionResult sets it and every edit of the
     * number resets it to null, so Next acts only on a result for the current text.
     */
    private ReconnectionPlanFragment selectPlanFragment;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Resume only closes the dialog and leaves the current flow as it is.
     */
    private static final void onResumeClicked(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private static final void onDeleteSessionConfirmed(ReconnectionFragment reconnectionFragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(reconnectionFragment, "this$0");
        // Both conditions must hold: the isSilentLogin flag in the eCaf_prefs store, and
        // TransactionFlowChecks.isSpecialOrAesFlow(). In that case the activity navigates with a
        // cafStatus entry; otherwise the devices screen opens.
        if (LocationPreferences.getInstance(reconnectionFragment.getActivity(), "eCaf_prefs", 0).getBoolean("isSilentLogin") && TransactionFlowChecks.isSpecialOrAesFlow()) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("cafStatus", "Customer Authentic Biometric Failed");
            AppUtils2.navigateToFlow(reconnectionFragment.getActivity(), hashMap);
            return;
        }
        AppUtils2.openDevicesFragment(reconnectionFragment.getActivity());
    }

    private static final void onLogoutConfirmed(ReconnectionFragment reconnectionFragment, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(reconnectionFragment, "this$0");
        new LogoutTask(reconnectionFragment.getActivity()).execute();
    }

    private static final void onNextClicked(ReconnectionFragment reconnectionFragment, View view) {
        Intrinsics.checkNotNullParameter(reconnectionFragment, "this$0");
        // This is null until a result has produced a plan fragment, and null again after any edit
        // of the number; while it is null the tap does nothing.
        ReconnectionPlanFragment reconnectionPlanFragment = reconnectionFragment.selectPlanFragment;
        if (reconnectionPlanFragment != null) {
            Intrinsics.checkNotNull(reconnectionPlanFragment);
            reconnectionPlanFragment.submitReconnection();
        }
    }

    private final void showToast(String message) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(getContext(), message, 0).show();
    }

    /**
     * Called from onViewCreated because every lookup goes through getView(). Visibility 8 is GONE
     * and 0 is VISIBLE, so only home stays shown, though logout still gets this fragment as its
     * click listener.
     */
    private final void setListeners() {
        ((Button) _$_findCachedViewById(ViewIds10.btn_headerback)).setVisibility(8);
        ((Button) _$_findCachedViewById(ViewIds10.btn_home)).setVisibility(0);
        ((Button) _$_findCachedViewById(ViewIds10.btn_logout)).setVisibility(8);
        ((Button) _$_findCachedViewById(ViewIds10.btn_savedraft)).setVisibility(8);
        ((Button) _$_findCachedViewById(ViewIds10.btn_logout)).setOnClickListener(this);
        ((Button) _$_findCachedViewById(ViewIds10.btn_home)).setOnClickListener(this);
        ((EditText) _$_findCachedViewById(ViewIds10.etNumberVerification)).addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Android passes the field's whole current text here, so its length is the length
                // of the field.
                Intrinsics.checkNotNull(charSequence);
                // Any edit invalidates the plan shown for the previous number, so Next stops
                // submitting until a new result arrives.
                ReconnectionFragment.this.selectPlanFragment = null;
                // Exactly ten characters start a check. A length of 9 or 11 hides planContainer
                // instead.
                if (charSequence.length() == 10) {
                    UiUtils.hideKeyboard(ReconnectionFragment.this.getView(), ReconnectionFragment.this.getActivity());
                    // The progress dialog stays up until the presenter calls
                    // showReconnectionResult, onValidationError or onApiError, and each of those
                    // dismisses it.
                    ProgressDialogUtils.showProgressDialog(ReconnectionFragment.this.getActivity());
                    ReconnectionPresenter presenter = ReconnectionFragment.this.getPresenter();
                    EditText etNumberVerification = (EditText) ReconnectionFragment.this._$_findCachedViewById(ViewIds10.etNumberVerification);
                    Intrinsics.checkNotNull(etNumberVerification);
                    presenter.checkEligibility(etNumberVerification.getText().toString());
                    return;
                }
                ((FrameLayout) ReconnectionFragment.this._$_findCachedViewById(ViewIds10.planContainer)).setVisibility(8);
            }
        });
        Button btnNext = (Button) _$_findCachedViewById(ViewIds10.btnNext);
        Intrinsics.checkNotNull(btnNext);
        // Next is handled apart from onClick, through onNextClicked.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                ReconnectionFragment.onNextClicked(ReconnectionFragment.this, v);
            }
        });
    }

    /**
     * Returns the cached view, or else finds it in the current view and caches it. Returns null
     * and caches nothing when there is no view or no match. Example: before onCreateView has
     * returned, getView() is null, so every id gives null.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final ReconnectionPresenter getPresenter() {
        ReconnectionPresenter currentPresenter = this.presenter;
        if (currentPresenter != null) {
            return currentPresenter;
        }
        // Throws UninitializedPropertyAccessException when presenter was never set; the return
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Attachment fails at once when the host does not implement FragmentNavigator, so
        // activityInteraction is set for every fragment that attaches successfully.
        if (!(context instanceof FragmentNavigator)) {
            throw new ClassCastException(context + " must implement IActivityFragmentInteraction");
        }
        this.activityInteraction = (FragmentNavigator) context;
    }

    @Override // unnamed.ChildFragmentListener
    public void onChildFragmentInteraction(Fragments fragments, View view, Bundle bundle) {
        if (fragments != null) {
            // WhenMappings turns the constant into 1, 2 or 0. Any other constant gives 0, which
            // falls through both branches and does nothing.
            int i = WhenMappings.$EnumSwitchMapping$0[fragments.ordinal()];
            if (i == 1) {
                // This path opens a plan fragment without storing it in selectPlanFragment, so
                // Next does not submit it.
                ReconnectionPlanFragment reconnectionPlanFragment = new ReconnectionPlanFragment();
                reconnectionPlanFragment.setListener(this);
                ((TextView) _$_findCachedViewById(ViewIds10.tv_titletext)).setText("Reconnection");
                // Replaces whatever planContainer holds with the new fragment, passes bundle along
                // with it, and records the change on the child back stack.
                FragmentTransactions.replaceFragmentWithBackStack(getChildFragmentManager(), R.id.planContainer, reconnectionPlanFragment, bundle);
            } else if (i != 2) {
            } else {
                FragmentNavigator fragmentNavigator = this.activityInteraction;
                if (fragmentNavigator != null) {
                    // RECONNECTION requests go to the host activity.
                    fragmentNavigator.showFragment(fragments, bundle);
                }
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        try {
            int id = v.getId();
            Fragment fragment = null;
            // Only home and logout are handled; any other id matches neither branch.
            if (id != R.id.btn_home) {
                if (id == R.id.btn_logout) {
                    new CapturingAlertDialogBuilder(getActivity()).setMessage(getResources().getString(R.string.logout_conf_msg)).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public void onClick(DialogInterface dialog, int which) {
                            ReconnectionFragment.onLogoutConfirmed(ReconnectionFragment.this, dialog, which);
                        }
                    }).setNegativeButton("Cancel", null).create().show();
                }
            } else {
                // getFragmentManager can return null. fragment then stays null, which is not a
                // FinishFragment, so the reset dialog is shown.
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null) {
                    fragment = fragmentManager.findFragmentById(R.id.apbContainer);
                }
                // When apbContainer already holds a FinishFragment, home opens the devices screen
                // without a dialog.
                if (fragment instanceof FinishFragment) {
                    AppUtils2.openDevicesFragment(getActivity());
                } else {
                    // setCancelable(false) forces a choice: Resume dismisses the dialog, and
                    // Delete runs onDeleteSessionConfirmed.
                    new CapturingAlertDialogBuilder(getActivity()).setMessage(getResources().getString(R.string.reset_session_conf_msg)).setCancelable(false).setPositiveButton("Resume", (dialogInterface, i) -> onResumeClicked(dialogInterface, i)).setNegativeButton("Delete", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            ReconnectionFragment.onDeleteSessionConfirmed(ReconnectionFragment.this, dialogInterface, i);
                        }
                    }).create().show();
                }
            }
        } catch (Exception e) {
            // Any exception while building or showing a dialog is reported with the TAG prefix and
            // not rethrown.
            ExceptionReporter.reportError("eCaf", TAG + " >> onClick >> Exception: " + e, true, e);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_reconnection_view, viewGroup, false);
        // A new presenter is created each time the view is created, replacing any earlier one.
        setPresenter(new ReconnectionPresenter(this));
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so a re-created view is looked up afresh.
        _$_clearFindViewByIdCache();
    }

    @Override // unnamed.ReconnectionView
    public void onValidationError(ValidationErr validationErrType, String errMsg) {
        Intrinsics.checkNotNullParameter(validationErrType, "validationErrType");
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        // Only TOC_MOBILE_VALIDATION_ERR maps to 1 and gets a short toast through showToast. Every
        // other kind gets a long toast, since 1 is Toast.LENGTH_LONG.
        int i = WhenMappings.$EnumSwitchMapping$1[validationErrType.ordinal()];
        if (i != 1) {
            Toast.makeText(getContext(), errMsg, 1).show();
        } else {
            showToast(errMsg);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Listeners are attached here because the lookups need getView(), which is available once
        // onCreateView has returned.
        setListeners();
    }

    @Override // unnamed.ReconnectionView
    public void onApiError(APIErr apiErr, String errMsg) {
        Intrinsics.checkNotNullParameter(apiErr, "apiErr");
        Intrinsics.checkNotNullParameter(errMsg, "errMsg");
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        showToast(errMsg);
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    public final void setPresenter(ReconnectionPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override // unnamed.ReconnectionView
    public void showReconnectionResult(ReconnectionResult reconnectionResult) {
        Intrinsics.checkNotNullParameter(reconnectionResult, "reconnectionResult");
        ProgressDialogUtils.dismissProgressDialog(getActivity());
        ReconnectionDetails details = reconnectionResult.getDetails();
        // A missing isEligible counts as eligible; otherwise only "true", in any case, passes.
        // Example: "TRUE" opens the plans, while "false" shows the not-eligible toast.
        if (reconnectionResult.isEligible() == null || StringsKt.equals(reconnectionResult.isEligible(), "true", true)) {
            try {
                // A null details throws NullPointerException here, and the catch below turns it
                // into a report and a toast.
                Intrinsics.checkNotNull(details);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("Normal");
                arrayList.add("Child");
                // Every eligible result gets Normal and Child as its allowed plans.
                details.setAllowedPlan(arrayList);
                ArrayList<ProductFlow> arrayList2 = new ArrayList<>();
                // A subscriber type of Prepaid, in any case, allows one Prepaid product with
                // Normal only. Any other type, null included, allows Retail and COIP, each with
                // Normal and Child.
                if (StringsKt.equals(details.getSubscriberType(), "Prepaid", true)) {
                    ProductFlow productFlow = new ProductFlow();
                    productFlow.setProductType("Prepaid");
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    arrayList3.add("Normal");
                    productFlow.setAllowedPlan(arrayList3);
                    arrayList2.add(productFlow);
                } else {
                    ProductFlow productFlow2 = new ProductFlow();
                    productFlow2.setProductType("Retail");
                    ArrayList<String> arrayList4 = new ArrayList<>();
                    arrayList4.add("Normal");
                    arrayList4.add("Child");
                    productFlow2.setAllowedPlan(arrayList4);
                    arrayList2.add(productFlow2);
                    ProductFlow productFlow3 = new ProductFlow();
                    productFlow3.setProductType("COIP");
                    ArrayList<String> arrayList5 = new ArrayList<>();
                    arrayList5.add("Normal");
                    arrayList5.add("Child");
                    productFlow3.setAllowedPlan(arrayList5);
                    arrayList2.add(productFlow3);
                }
                details.setAllowedProduct(arrayList2);
                ((FrameLayout) _$_findCachedViewById(ViewIds10.planContainer)).setVisibility(0);
                // A non-blank amount disables the number field, so no further typing can clear
                // selectPlanFragment.
                if (StringUtils2.isNotBlankString(details.getAmount())) {
                    ((EditText) _$_findCachedViewById(ViewIds10.etNumberVerification)).setEnabled(false);
                }
                EditText etNumberVerification = (EditText) _$_findCachedViewById(ViewIds10.etNumberVerification);
                // The MSISDN passed on is the field's current text, not a value from the result.
                details.setMsisdn(etNumberVerification.getText().toString());
                details.setDob(AppUtils2.reformatDate(details.getDob()));
                Bundle bundle = new Bundle();
                bundle.putParcelable("NPIT_DATA", details);
                ReconnectionPlanFragment reconnectionPlanFragment = new ReconnectionPlanFragment();
                // Stored before the transaction so that Next submits this instance.
                this.selectPlanFragment = reconnectionPlanFragment;
                Intrinsics.checkNotNull(reconnectionPlanFragment);
                reconnectionPlanFragment.setListener(this);
                ((TextView) _$_findCachedViewById(ViewIds10.tv_titletext)).setText("Reconnection");
                FragmentTransactions.replaceFragmentWithBackStack(getChildFragmentManager(), R.id.planContainer, this.selectPlanFragment, bundle);
                return;
            } catch (Exception e) {
                ExceptionReporter.reportError("eCaf", TAG + " >> showReconnectionResult >> Exception: " + e, true, e);
                showToast("Unable to show reconnection plans. Please try again.");
                return;
            }
        }
        // Reached only when isEligible is present and not "true"; every other path returns above.
        Toast.makeText(getContext(), "Your number is not eligible.", 1).show();
    }

    @Override // unnamed.ChildFragmentListener
    public void onChildFragmentSaveData(Fragments fragments, Bundle bundle) {
    }

    /**
     * Maps enum ordinals to small case numbers. Both arrays are sized from values(), and every
     * slot left unset stays 0, which matches no case.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] fragmentMapping = new int[Fragments.values().length];
            fragmentMapping[Fragments.RECONNECTION_SELECT_PLAN_FRAGMENT.ordinal()] = 1;
            fragmentMapping[Fragments.RECONNECTION.ordinal()] = 2;
            $EnumSwitchMapping$0 = fragmentMapping;
            int[] errorMapping = new int[ValidationErr.values().length];
            errorMapping[ValidationErr.TOC_MOBILE_VALIDATION_ERR.ordinal()] = 1;
            $EnumSwitchMapping$1 = errorMapping;
        }
    }
}

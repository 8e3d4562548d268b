/*
 * Hosts the TOC journey inside its own layout and swaps child screens into apbContainer through
 * the child fragment manager. On attach it keeps the host activity as a FragmentNavigator. Once
 * its view exists, it sets up the header buttons and shows either the plan-type screen, when the
 * arguments flag a repush, or the number-verification screen. Child screens report back through
 * ChildFragmentListener: a plan-type event replaces the child, while repush and TOC events hand
 * navigation up to the activity. Clicks on the header buttons open confirmation dialogs, one to
 * leave for the home screen (resume or delete the session) and one to log out.
 */
package com.zalmevex.agilelab.eactivation.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.other.constants.Fragments;
import com.zalmevex.agilelab.eactivation.tasks.LogoutTask;

import java.util.HashMap;

import unnamed.TransactionFlowChecks;
import unnamed.AppUtils2;
import unnamed.AlertDialogBuilder;
import unnamed.ChildFragmentListener;
import unnamed.FinishFragment;
import unnamed.FragmentNavigator;
import unnamed.FragmentTransactions;
import unnamed.ExceptionReporter;
import unnamed.LocationPreferences;
import unnamed.TocNumberVerificationFragment;
import unnamed.TocSelectPlanTypeFragment;
import unnamed.ViewIds10;

public final class TocFragmentButterfly extends Fragment implements View.OnClickListener, ChildFragmentListener {

    /**
     * FIELDS
     */

    public static final Companion Companion = new Companion();
    /**
     * Used as the tag in error reports and exposed through the Companion accessor.
     */
    private static final String CLASS_NAME = TocFragmentButterfly.class.getName();
    private static final boolean showClassLog = true;
    /**
     * DATA members
     */

    private FragmentNavigator listener;

    /**
     * FUNCTIONAL methods
     */

    public static final class Companion {
        private Companion() {
        }

        /**
         * Lets callers read the class-name tag through the public Companion instance.
         */
        public final String getCLASS_NAME() {
            return TocFragmentButterfly.CLASS_NAME;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so later code can assume the host activity is a
        // FragmentNavigator.
        if (!(context instanceof FragmentNavigator)) throw new ClassCastException(context + " must implement IActivityFragmentInteraction");
        listener = (FragmentNavigator) context;
    }

    /**
     * OVERRIDE methods
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setListeners and openFragment both call getView(), which is non-null only after
        // onCreateView has returned a view, so they must run here and not earlier in the
        // lifecycle.
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        openFragment();
    }

    /**
     * Hides back, logout and save-draft, and shows only home. Logout still gets this click handler
     * even though it is hidden here.
     */
    private final void setListeners() {
        ((Button)getView().findViewById(ViewIds10.btn_headerback)).setVisibility(View.GONE);
        ((Button)getView().findViewById(ViewIds10.btn_home)).setVisibility(View.VISIBLE);
        ((Button)getView().findViewById(ViewIds10.btn_logout)).setVisibility(View.GONE);
        ((Button)getView().findViewById(ViewIds10.btn_savedraft)).setVisibility(View.GONE);
        ((Button)getView().findViewById(ViewIds10.btn_logout)).setOnClickListener(this);
        ((Button)getView().findViewById(ViewIds10.btn_home)).setOnClickListener(this);
    }

    private final void openFragment() {
        final Bundle bundle = getArguments();

        Fragment fragment = null;

        // A null arguments bundle, or one without the key, counts as a normal entry. For example,
        // a null bundle leads to the number-verification screen.
        boolean isTocRepush = (bundle != null) ? bundle.getBoolean("is_toc_repush", false) : false;

        if (isTocRepush) {
            fragment = new TocSelectPlanTypeFragment();
            ((TocSelectPlanTypeFragment) fragment).setListener(this);

            View tv_titletext_view = getView();
            ((TextView)tv_titletext_view.findViewById(ViewIds10.tv_titletext)).setText(getString(R.string.toc_select_type_heading));

            // The repush screen goes through the child manager, as does the normal path below.
            // Both target apbContainer.
            FragmentManager childFragmentManager = getChildFragmentManager();

            // Passes this fragment's own arguments on unchanged, even when they are null.
            FragmentTransactions.replaceFragmentWithBackStack(childFragmentManager, R.id.apbContainer, fragment, bundle);

        } else {
            fragment = new TocNumberVerificationFragment();
            ((TocNumberVerificationFragment) fragment).setListener(this);
            View tv_titletext_view = getView();
            ((TextView)tv_titletext_view.findViewById(ViewIds10.tv_titletext)).setText(getString(R.string.toc_number_verification));

            FragmentManager fragmentManager = getChildFragmentManager();

            FragmentTransactions.replaceFragmentWithBackStack(fragmentManager, R.id.apbContainer, fragment, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_toc, container, false);
    }

    @Override
    public void onChildFragmentSaveData(Fragments fragment, Bundle data) {
    }

    /**
     * Acts on just three enum values; a null childFragment or any other value does nothing. The
     * view is fetched up front but only the plan-type case uses it.
     */
    @Override
    public void onChildFragmentInteraction(Fragments childFragment, View view, Bundle data) {
        Fragment fragment = null;

        View tv_titletext_view = getView();

        FragmentManager fManager = null;


        if (childFragment != null) {
            switch (childFragment) {
                case TOC_SELECT_PLAN_FRAGMENT:
                    fragment = new TocSelectPlanTypeFragment();
                    ((TocSelectPlanTypeFragment) fragment).setListener(this);
                    ((TextView)tv_titletext_view.findViewById(ViewIds10.tv_titletext)).setText(getString(R.string.toc_select_type_heading));
                    fManager = getChildFragmentManager();

                    // Hands over the child's data bundle, not this fragment's arguments.
                    FragmentTransactions.replaceFragmentWithBackStack(fManager, R.id.apbContainer, fragment, data);

                    break;

                case TOC_REPUSH: {
                    FragmentNavigator listener = this.listener;
                    // Ignores the child's data and sends this fragment's original arguments along
                    // with INBOX_COMPLETED.
                    if (listener != null) (listener).showFragment(Fragments.INBOX_COMPLETED, getArguments());
                }
                break;

                case TOC: {
                    FragmentNavigator listener = this.listener;
                    // Passes the TOC value itself up to the activity, which decides which screen
                    // it opens.
                    if (listener != null) (listener).showFragment(childFragment, data);
                }
                break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception thrown while building dialogs or navigating is reported with this class's
        // tag instead of crashing the click.
        try {
            int id = v.getId();

            Fragment currentFragment = null;

            // Logout is checked first. An id that is neither logout nor home falls through with no
            // action.
            if (id != R.id.btn_logout) {
                if (id == R.id.btn_home) {
                    // This is the manager that holds this fragment, not the child manager used for
                    // the TOC screens.
                    FragmentManager fMgr = getFragmentManager();

                    // Looks up the parent manager's apbContainer.
                    currentFragment = (fMgr != null) ? fMgr.findFragmentById(R.id.apbContainer) : null;

                    // If that slot holds a FinishFragment, home opens the devices screen at once
                    // with no prompt; otherwise the user must pick Resume or Delete.
                    if ((currentFragment instanceof FinishFragment)) {
                        AppUtils2.openDevicesFragment(getActivity());
                    } else {
                        AlertDialogBuilder resumeDialog = new AlertDialogBuilder(getActivity());

                        resumeDialog.setMessage(
                                        getResources().getString(R.string.reset_session_conf_msg))
                                .setCancelable(false)

                                .setPositiveButton("Resume", (dialogInterface, i) -> dialogInterface.dismiss())

                                .setNegativeButton("Delete", (dialog, which) -> {
                                    // Read fresh from the eCaf_prefs file at click time, not from
                                    // a cached value.
                                    boolean isSilentLoginFlow = LocationPreferences.getInstance(getActivity(),
                                            "eCaf_prefs", Context.MODE_PRIVATE).getBoolean("isSilentLogin");

                                    // Only a silent-login session that is also in a special or AES
                                    // flow reports the failed biometric status through
                                    // navigateToFlow. For example, silent login in any other flow
                                    // still goes to the devices screen.
                                    if (isSilentLoginFlow && TransactionFlowChecks.isSpecialOrAesFlow()) {
                                        HashMap<String, String> failedDataHm = new HashMap<>();
                                        failedDataHm.put("cafStatus",
                                                "Customer Authentic Biometric Failed");

                                        AppUtils2.navigateToFlow(getActivity(), failedDataHm);
                                    }else{
                                        AppUtils2.openDevicesFragment(getActivity());
                                    }
                                })
                                .create().show();
                    }

                }
            } else {
                AlertDialogBuilder logoutAlertBuilder = new AlertDialogBuilder(getActivity());

                logoutAlertBuilder.setMessage(
                                getResources().getString(R.string.logout_conf_msg))

                        .setCancelable(false)
                        .setPositiveButton("Ok", (dialog, which) -> {
                            // A new task is built each time Ok is pressed, so every confirmed
                            // logout starts its own execution.
                            LogoutTask logOutTask = new LogoutTask(getActivity());
                            logOutTask.execute();
                        })
                        .setNegativeButton("Cancel", null)
                        .create().show();
            }
        } catch (Exception exception) {
            ExceptionReporter.reportError("eCaf", CLASS_NAME + " >> onClick >> Exception: " + exception,
                    true, exception);
        }
    }
}

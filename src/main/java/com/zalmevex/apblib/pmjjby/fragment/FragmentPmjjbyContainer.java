/*
 * Runs the PMJJBY journey as a stack of child fragments in childFragmentContainer, with a
 * three-segment progress bar. The OTP step is added first. Its callback then pushes either a
 * renewal summary or a profile screen, and those callbacks push summary authentication or the
 * payment container. Every push goes through addFragment onto the child back stack,
 * onBackStackChanged recolors the bar from whichever child is on top, and onBackPressed pops steps
 * by child type and stack depth. A CheckStatusEvent from the bus can instead show either the OTP
 * step or a coming-soon panel with a server message.
 */
package com.zalmevex.apblib.pmjjby.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.pmjjby.event.CheckStatusEvent;
import com.zalmevex.apblib.pmjjby.response.CheckStatusResponse;
import com.zalmevex.apblib.pmjjby.task.CurtainRazorTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.fragment.FragmentWebView;

import com.squareup.otto.Subscribe;
@SuppressWarnings("ALL")
public class FragmentPmjjbyContainer extends BackHandeledFragment implements FragmentManager.OnBackStackChangedListener,
    FragmentPMJJBYOtpGenVer.OtpCallback, FragmentRenewalSummary.saveConsentCallback,
    FragmentUserProfile.ProfileUpdateCallback {

    private View mView;
    private int which;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_pmjjby_container, container, false);
        // ADJUST_PAN moves the window to keep a focused field visible instead of resizing the
        // layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        // Registered so onStatusResponded gets CheckStatusEvent; onDestroyView unregisters.
        BusProvider.getInstance().register(this);
        mView.setOnClickListener(null);
        return mView;
    }

    private void init() {
        // Without this listener the progress bar would not follow child pushes and pops.
        getChildFragmentManager().addOnBackStackChangedListener(this);
        Typeface typeface = Util.getTondoRegularTypeFace(getContext());
        ((TextView) mView.findViewById(R.id.tvPmjjbyTitle)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvError)).setTypeface(typeface);
        ((TextView) mView.findViewById(R.id.tvPmjjbyTitle)).setText("Pradhan Mantri Jeevan Jyoti Bima Yojna");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    /**
     * Checks a web view in the activity container first, then uses the top child and the child
     * stack depth read before any pop; for example OTP, profile and summary authentication give
     * depth 3, and back pops to the profile. It returns true after popping and false when no case
     * matches.
     */
    @Override
    public boolean onBackPressed() {

        int func = getChildFragmentManager().getBackStackEntryCount();
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_container) != null
            && getActivity().getSupportFragmentManager().findFragmentById(R.id.frag_container) instanceof FragmentWebView) {
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        }

        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
        if (fragment == null) return false;
        if ((fragment instanceof FragmentUserProfile || fragment instanceof FragmentRenewalSummary)
            && func == 2) {
            // onBackStackChanged recolors the bar again once the pop completes and the OTP step is
            // on top.
            setProgress(R.id.tvProgress2);
            getChildFragmentManager().popBackStack();
            ((APBActivity) getActivity()).setSelectedFragment(null);
            return true;
        }

        if ((fragment instanceof FragmentSummaryAuthentication || fragment instanceof FragmentPaymentContainer)
            && (func == 3 || func == 4)) {
            getChildFragmentManager().popBackStack();
            setProgress(R.id.tvProgress3);
            return true;
        }
        if (fragment instanceof FragmentWebView) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Only one of the checks can match the top child, so at most one setProgress call runs per
     * change.
     */
    @Override
    public void onBackStackChanged() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.childFragmentContainer);
        if (fragment != null) {

            if (fragment instanceof FragmentPMJJBYOtpGenVer) {
                setProgress(R.id.tvProgress1);
            }
            if (fragment instanceof FragmentUserProfile || fragment instanceof FragmentRenewalSummary) {

                setProgress(R.id.tvProgress2);
            }
            if (fragment instanceof FragmentSummaryAuthentication || fragment instanceof FragmentPaymentContainer) {

                setProgress(R.id.tvProgress3);
            }

        }
    }

    /**
     * Code 0 with a DTO shows the progress bar and adds the OTP step; code 1 with a DTO shows the
     * coming-soon panel with the HTML message; anything else only dismisses the dialog.
     */
    @SuppressWarnings("unused") @Subscribe
    public void onStatusResponded(CheckStatusEvent event) {
        DialogUtil.dismissLoadingDialog();
        CheckStatusResponse response = event.getResponse();

        if (response.getResponseDTO() != null && response.getCode() == 0) {
            mView.findViewById(R.id.llProgressBar).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.llComingSoon).setVisibility(View.GONE);
            addFragment(FragmentPMJJBYOtpGenVer.newInstance("PMJJBY")
                , "OtpGen");

        }else if(response.getResponseDTO()!=null && response.getCode()==1){
            mView.findViewById(R.id.llProgressBar).setVisibility(View.GONE);
            mView.findViewById(R.id.llComingSoon).setVisibility(View.VISIBLE);
            ((TextView)mView.findViewById(R.id.tvError)).setText(Html.fromHtml(response.getMessageText()));

        }
    }

    /**
     * Hides both panels until onStatusResponded decides which one to show.
     */
    private void checkStatus() {
        mView.findViewById(R.id.llProgressBar).setVisibility(View.GONE);
        mView.findViewById(R.id.llComingSoon).setVisibility(View.GONE);
        DialogUtil.showLoadingDialog(getContext());
        ThreadUtils.getSingleThreadedExecutor().submit(new CurtainRazorTask());
    }

    /**
     * Resets all segments, then fills every segment up to the given one; for example tvProgress2
     * colors segments 1 and 2 and leaves 3 neutral, and an unknown id leaves all three neutral.
     */
    private void setProgress(int id) {
        disableAll();

        if (id == R.id.tvProgress1) {
            mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.btn_text_red);
        } else if (id == R.id.tvProgress2) {
            mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.btn_text_red);
            mView.findViewById(R.id.tvProgress2).setBackgroundResource(R.color.btn_text_red);
        } else if (id == R.id.tvProgress3) {
            mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.btn_text_red);
            mView.findViewById(R.id.tvProgress2).setBackgroundResource(R.color.btn_text_red);
            mView.findViewById(R.id.tvProgress3).setBackgroundResource(R.color.btn_text_red);
        }
    }

    private void disableAll() {
        mView.findViewById(R.id.tvProgress1).setBackgroundResource(R.color.bg_frag_title);
        mView.findViewById(R.id.tvProgress2).setBackgroundResource(R.color.bg_frag_title);
        mView.findViewById(R.id.tvProgress3).setBackgroundResource(R.color.bg_frag_title);
    }

    @Override
    public void onOtpSuccess(Bundle bundle,String policyType) {
        // Compares against the literal text "PPJJBY_POLICY_TYPE", ignoring case; a match goes to
        // the renewal summary and any other value goes to the user profile.
        if (policyType.equalsIgnoreCase("PPJJBY_POLICY_TYPE")){
            addFragmentExternal(FragmentRenewalSummary.newInstance(bundle,"RPMJJBY")
                , bundle, "SummaryAuth");
        }else{
            addFragmentExternal(FragmentUserProfile.newInstance(bundle), bundle, "UserProfile");

        }
    }

    @Override
    public void onProfileUpdateSuccess(Bundle bundle) {
        addFragmentExternal(FragmentSummaryAuthentication.newInstance(bundle)
            , bundle, "SummaryAuth");
    }

    @Override
    public void saveConsentSuccess(Bundle bundle, String s) {
        // Reuses the "SummaryAuth" tag, which is harmless here because back handling and progress
        // look children up by container id, not by tag.
        addFragmentExternal(FragmentPaymentContainer.newInstance(bundle),bundle,"SummaryAuth");
    }

    /**
     * Skipped while the activity is finishing; commitAllowingStateLoss lets the commit go through
     * after state is saved, at the cost of the transaction possibly not being restored.
     */
    private void addFragment(Fragment fragment, String tag) {

        if (!getActivity().isFinishing()) {
            androidx.fragment.app.FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.childFragmentContainer, fragment, tag);
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Ignores a null fragment; setArguments replaces any arguments the fragment already has with
     * bundle.
     */
    public void addFragmentExternal(Fragment fragment, Bundle bundle, String tag) {
        if (fragment != null) {
            fragment.setArguments(bundle);
            addFragment(fragment, tag);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The OTP step is added only when no child screen has been restored.
        if (getChildFragmentManager().getBackStackEntryCount() == 0) {
            addFragment(FragmentPMJJBYOtpGenVer.newInstance("PMJJBY")
                , "OtpGen");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}

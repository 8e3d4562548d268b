/*
 * Hosts one plan-selection fragment and turns its outcome into an activity result for the caller.
 * onCreate reads any earlier plan and the vanity flag from the launching intent, sets up the
 * shared UserSession, and places ConventionalPlanFragment or NewMyPlanFragment into the container.
 * The choice is ConventionalPlanFragment when TransactionBean's plan type is "conventional",
 * ignoring case, and NewMyPlanFragment otherwise. The fragment reports back through
 * onChildFragmentInteraction or onChildPlanFragmentInteraction. These return the chosen plan under
 * "selectedplan" with RESULT_OK, or return RESULT_CANCELED when the bundle carries "is_cancelled".
 * The header back button and onModuleInteraction also finish the activity, while the system back
 * key is ignored.
 */
package com.android.postpaid_jk.plan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.postpaid_jk.MyApplication;
import com.android.postpaid_jk.beans.SelectedMyPlanBean;
import com.android.postpaid_jk.beans.TransactionBean;
import com.android.postpaid_jk.other.Fragments;
import com.android.postpaid_jk.other.MySharedPrefs;
import com.android.postpaid_jk.plan.other.constants.PlanFragments;

import unnamed.ChildFragmentListener2;
import unnamed.ConventionalPlanFragment;
import unnamed.DebugLog;
import unnamed.DialogUtils6;
import unnamed.LayoutIds12;
import unnamed.ModuleInteractionListener;
import unnamed.NewMyPlanFragment;
import unnamed.PlanChildInteractionListener;
import unnamed.StringResources5;
import unnamed.TransactionFlowChecks;
import unnamed.UserSession;
import unnamed.ViewIds9;

/**
 * PlanActivity - hosts the plan selection fragments (conventional or my plan)
 * and returns the selected plan to the caller
 */
public class PlanActivity extends AppCompatActivity implements
		View.OnClickListener,
		ChildFragmentListener2,
		PlanChildInteractionListener,
		ModuleInteractionListener {

	private final String logTag = "MyPlanAct";
	/**
	 * Passed to DebugLog.logError from each of the four catch blocks in this class.
	 */
	private boolean showActivityLog=true;

	private FragmentManager fragmentManager;
	/**
	 * Starts as the plan passed in the launch intent and is replaced by whatever a fragment
	 * reports, so the header back button returns the latest value even when cancelling.
	 */
	private SelectedMyPlanBean selectedPlan;
	/**
	 * Read once in onCreate and forwarded only to NewMyPlanFragment's arguments.
	 */
	private boolean isVanityNumber;
	private MySharedPrefs sharedPrefs;

	@Override
	public void onChildFragmentInteraction(final Fragments nextFrag,View v, final Bundle bundle) {
		try {
			switch (nextFrag) {
				case CONVENTIONAL_PLAN_FRAGMENT:{
					// "selectedplan" is the same key onCreate reads from the launch intent and the
					// key the result is returned under, so renaming it means changing the caller
					// too.
					selectedPlan = (SelectedMyPlanBean)bundle.getSerializable("selectedplan");
					Intent intent = new Intent();
					intent.putExtra("selectedplan", selectedPlan);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			}
		} catch (final Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onChildFragmentInteraction >> Exception: " +e,showActivityLog,e);
		}
	}
	@Override
	public void onChildPlanFragmentInteraction(PlanFragments nextFragName,
											   View cliackView, Bundle bundle) {
		try {
			switch (nextFragName) {
				case MY_PLAN_FRAGMENT: {
					// Only the presence of "is_cancelled" matters; its value is never read.
					if (bundle!= null && bundle.containsKey("is_cancelled")) {
						Intent returnIntent = new Intent();
						setResult(RESULT_CANCELED, returnIntent);
						finish();
						// This break leaves the switch, so clearCombinedJourney below still runs
						// after a cancel.
						break;
					}
					selectedPlan = (SelectedMyPlanBean) bundle.getSerializable("selectedplan");
					Intent resultIntent = new Intent();
					resultIntent.putExtra("selectedplan", selectedPlan);
					setResult(RESULT_OK, resultIntent);
					finish();
					}
				break;
				// Same contract as MY_PLAN_FRAGMENT: the cancel flag is checked first, otherwise
				// the chosen plan goes back with RESULT_OK.
				case CONVENTIONAL_PLAN_PLANS_FRAGMENT:
					if (bundle!= null && bundle.containsKey("is_cancelled")) {
						Intent returnIntent = new Intent();
						setResult(RESULT_CANCELED,returnIntent);
						finish();
						break;
					}
					selectedPlan = (SelectedMyPlanBean)bundle.getSerializable("selectedplan");
					Intent intent = new Intent();
					intent.putExtra("selectedplan", selectedPlan);
					setResult(RESULT_OK, intent);
					finish();
				break;
			}
			// Reached after either case and after any unhandled PlanFragments value, so the
			// combined journey is cleared whenever this callback completes without an exception,
			// even if the activity stays open.
			clearCombinedJourney();
		} catch (final Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onChildPlanFragmentInteraction >> Exception: " +e,showActivityLog,e);
		}
	}

	/**
	 * Overridden without calling super, so the system back key neither pops the fragment back
	 * stack nor closes the activity; leaving happens only through the header back button or a
	 * fragment callback.
	 */
	@Override
	public void onBackPressed() {
		//do Nothing
	}



	@Override
	public void onClick(View v) {
		try {
			// Unlike the fragment cancel path, this attaches the current selectedPlan to the
			// RESULT_CANCELED intent.
			if (v.getId() == ViewIds9.btn_headerback) {
				Intent intent = new Intent();
				intent.putExtra("selectedplan", selectedPlan);
				setResult(RESULT_CANCELED, intent);
				finish();
			}
		} catch (Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onClick >> Exception: " +e,showActivityLog,e);
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
			super.onCreate(savedInstanceState);

            AppCompatActivity context = this;
            setContentView(LayoutIds12.activity_plan_butterfly);

			// The dialog only informs; its button listener does nothing and the setup below
			// continues without waiting for it.
			if (TransactionFlowChecks.isSafoFlow()) {
				DialogUtils6.showMessageDialog(context, getResources().getString(StringResources5.safo_plan_change_message), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
			}

			// Kept in a field because the my-plan branch reads the
			// "disable_butterfly_security_v3_feature" flag from it.
			sharedPrefs = MySharedPrefs.getInstance(this,
					"eCaf_prefs", 0);
			findViewById(ViewIds9.btn_headerback).setOnClickListener(this);
            findViewById(ViewIds9.btn_home).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_savedraft).setVisibility(View.GONE);
            findViewById(ViewIds9.btn_logout).setVisibility(View.GONE);

            // Moves the back button to the right edge of its parent with zero margins; the cast
            // requires the button's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)findViewById(ViewIds9.btn_headerback).getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.setMargins(0, 0, 0, 0);
            findViewById(ViewIds9.btn_headerback).setLayoutParams(params);


			fragmentManager = getSupportFragmentManager();

			// Null when no plan was passed in, in which case the fragment's bundle carries no
			// "selectedplan".
			selectedPlan = (SelectedMyPlanBean)getIntent().getSerializableExtra("selectedplan");
			isVanityNumber= getIntent().getBooleanExtra("is_vanity_number", false);

            Bundle bundle = new Bundle();

            if (selectedPlan!=null) {
            	bundle.putSerializable("selectedplan", selectedPlan);
            }

			TransactionBean transactionBean = TransactionBean.getInstance();

			// The literal is the receiver, so a null plan type simply takes the else branch.
			if ("conventional".equalsIgnoreCase(transactionBean.getPlanType())) {

				((TextView)findViewById(ViewIds9.tv_titletext)).setText("Choose plan");
				// The conventional branch only sets the token and enables the session; it does not
				// call initialize as the other branch does.
				UserSession.getInstance().setToken(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
				UserSession.getInstance().setEnabled(true);

				FragmentTransaction fTrans = fragmentManager.beginTransaction();
				ConventionalPlanFragment conf = new ConventionalPlanFragment();
				// setting parent listener for this fragment
				conf.setParentListener(this);
				conf.setArguments(bundle);
				// The back-stack entry is never popped from here, because onBackPressed swallows
				// the back key.
				fTrans.addToBackStack("convplan");
				fTrans.replace(ViewIds9.myplancontainer, conf);
				fTrans.commit();
			} else {

				((TextView)findViewById(ViewIds9.tv_titletext)).setText("Choose plan");

				FragmentTransaction fTrans = fragmentManager.beginTransaction();
				MySharedPrefs.getInstance(this, "eCaf_prefs", 0);
				// Initializes the session from TransactionBean's connection and plan types and the
				// security flag read from preferences, before the token is set.
				UserSession.getInstance().initialize(this,
						MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl(), transactionBean.getConnectionType(),
						transactionBean.getPlanType(), false, true, true, sharedPrefs.getBoolean("disable_butterfly_security_v3_feature"));
				UserSession.getInstance().setToken(MyApplication.getInstance().getPosPaidRequest().getmEcafButterflyUrl());
				UserSession.getInstance().setEnabled(true);
				NewMyPlanFragment fragment = new NewMyPlanFragment();
				// setting parent listener for this fragment
				fragment.setParentListener(this);

				// These two flags are put only on the my-plan fragment's arguments, never on the
				// conventional one.
				bundle.putBoolean("visibleback", true);
				bundle.putBoolean("is_vanity_number", isVanityNumber);
				fragment.setArguments(bundle);
				fTrans.addToBackStack("myplan");
				fTrans.replace(ViewIds9.myplancontainer, fragment);
				fTrans.commit();
			}
        } catch (final Exception e) {
			DebugLog.logError("eCaf", logTag + " >> onCreate >> Exception: " +e,showActivityLog,e);
        }
    }


	/**
	 * Called when interaction with some other module needs to be done
	 */
	@Override
	public void onModuleInteraction(int statusCode, Bundle bundle) {
		// Returns RESULT_OK with just the status code; selectedPlan is not included and the
		// incoming bundle is not read.
		Intent intent = new Intent();
		intent.putExtra("status_code", statusCode);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onChildFragmentSaveData(Fragments closedFrag, Bundle bundle) {

	}
	/**
	 * Nulls the combined journey on the shared TransactionBean instance; called at the end of
	 * onChildPlanFragmentInteraction.
	 */
	void clearCombinedJourney(){
		TransactionBean transactionBean = TransactionBean.getInstance();
		transactionBean.setCombinedJourney(null);
	}
}

/*
 * Hosts one FragmentFormSummary and sets its toolbar title from the "is_payment_summary_visible"
 * intent extra. The toolbar up button goes through onBackPressed, where mFormType decides between
 * finishing with RESULT_OK, reopening APBActivity, or the default back behaviour. onResume closes
 * the screen whenever APBInitials reports no token. onSuccess starts a logout task, then finishes
 * and flushes the token after a delay.
 */
package com.zalmevex.apblib.formbuilder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.formbuilder.fragment.FragmentFormSummary;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.utility.LogoutSessionTask;
import com.garnerex.core.ActivityUtils;

public class FormActivity extends APBBaseActivity {
    /**
     * Read only by onBackPressed: 3 finishes with RESULT_OK, 2 opens APBActivity, and any other
     * value, including the default 0, uses the normal back behaviour.
     */
    public int mFormType;
    Toolbar mTopToolbar;
    FrameLayout mContainer;
    private Fragment fragment;

    private void initViews() {
        mTopToolbar = findViewById(R.id.tb_top);
        mContainer = findViewById(R.id.fragment_container);
    }

    private void setToolBarText(String title) {
        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.White));
        mTopToolbar.setTitle(title);
        setSupportActionBar(mTopToolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vector_back_arw_wht);
    }

    /**
     * Replaces whatever is in fragment_container and attaches the bundle as its arguments. The
     * transaction is never added to the back stack, and a null fragment does nothing.
     */
    public void launchFragment(Fragment fragment, String FragTag, Bundle bundle, boolean addToBackStack) {

        if (fragment != null) {
            fragment.setArguments(bundle);
            getSupportFragmentManager()
                    .beginTransaction().replace(R.id.fragment_container, fragment, FragTag).setTransition(4099).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The mFormType branches apply only while a fragment is in the container; with none, the
        // default back handling runs whatever the form type.
        if (null != currentFragment && mFormType == 3) {
            goToAppHomeScreen();
        } else if (null != currentFragment && mFormType == 2) {
            goToInsuranceHomeScreen();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        initViews();


        // The whole extras bundle becomes the fragment's arguments. Only the exact strings "true"
        // and "false" show the summary, and any other value closes the activity at once.
        Bundle bundle = getIntent().getExtras();
        switch (bundle.getString("is_payment_summary_visible")) {
            case "true":
                fragment = new FragmentFormSummary();
                launchFragment(fragment, FragmentFormSummary.class.getSimpleName(), bundle, false);
                setToolBarText("Direct Pay");
                break;
            case "false":
                fragment = new FragmentFormSummary();
                launchFragment(fragment, FragmentFormSummary.class.getSimpleName(), bundle, false);

                setToolBarText("Transaction Status");
                break;
            default:
                finish();
        }
    }

    private void goToAppHomeScreen() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void goToInsuranceHomeScreen() {
        Intent intent = new Intent(this, APBActivity.class);
        // CLEAR_TOP makes an APBActivity already in the task come forward with the activities
        // above it closed, instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityUtils.INSTANCE.startSecureActivity(this, intent);
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Showing the up arrow here lets the home item reach onOptionsItemSelected, which sends it
        // through the same back logic.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the screen closes as soon as the session token is gone.
        setListner(this);
        if (!APBInitials.hasToken())
            finish();
    }

    @Override
    public void onSuccess() {
        // The logout task runs on a single background thread. The activity finishes and the token
        // is flushed only 500 ms later, and an exception from either step is ignored.
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    finish();
                    APBInitials.flushToken();
                } catch (Exception e) {
                }
            }
        }, 500);
    }
}

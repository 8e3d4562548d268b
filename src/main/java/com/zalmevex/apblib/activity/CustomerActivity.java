/*
 * Shows a single customer fragment, FragmentFingerprint or FragmentCustomerSOAMain, chosen by the
 * "whichFragmentToLoad" intent extra, and passes it the customer number and related flags as
 * arguments. init sets up the toolbar, commits the fragment as the only back stack entry and fills
 * the balance display, or shows a toast and closes the screen when the extra is missing. Back
 * press and the home icon both end the activity while the first fragment is showing, the home icon
 * with RESULT_CANCELED. onResume closes the screen when no token is present, and onSuccess logs
 * out before finishing.
 */
package com.zalmevex.apblib.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.APBInitials;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerSOAMain;
import com.zalmevex.apblib.fragment.FragmentFingerprint;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.zalmevex.apblib.utility.LogoutSessionTask;

public class CustomerActivity extends APBBaseActivity {
    private TextView tvBalance;

    @Override
    public void onBackPressed() {
        // With exactly one entry, the one init adds, back finishes the activity instead of popping
        // to an empty container; any other count, including zero, goes to popBackStack.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    private void init() {
        Intent intent = getIntent();
        // -999 marks a missing extra; a null intent or missing extra leads to the toast and finish
        // in the else branch.
        if (intent != null && intent.getIntExtra("whichFragmentToLoad", -999) != -999) {
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            String backStackStr = null;

            ((TextView) findViewById(R.id.tv_toolbar_back)).setText("<");
            findViewById(R.id.img_am_icon).setOnClickListener(mHomeButtonHandler);
            findViewById(R.id.tv_toolbar_back).setVisibility(View.GONE);

            ((TextView) findViewById(R.id.tv_toolbar_available)).setTypeface(Util.getTondoRegularTypeFace(this));
            ((TextView) findViewById(R.id.tv_toolbar_balance)).setTypeface(Util.getTondoBoldTypeFace(this));

            // 3001 and 3002 both open FragmentFingerprint but with different back stack names and
            // arguments: 3001 adds the mPIN reset flag, which defaults to true when the extra is
            // absent, plus a fixed code, while 3002 forwards the incoming code. 3003 passes only
            // the customer number. An unmatched code leaves fragment null, so nothing is committed
            // and the toolbar balance is not filled.
            switch (intent.getIntExtra("whichFragmentToLoad", -999)) {
                case 3002:
                    fragment = new FragmentFingerprint();
                    backStackStr = "Customer Account Details";
                    bundle.putString("customerNumber", getIntent().getStringExtra("customerNumber"));
                    bundle.putInt("whichFragmentToLoad", intent.getIntExtra("whichFragmentToLoad", -999));
                    break;
                case 3003:
                    fragment = new FragmentCustomerSOAMain();
                    backStackStr = "Customer SOA";
                    bundle.putString("customerNumber", getIntent().getStringExtra("customerNumber"));
                    break;
                case 3001:
                    fragment =  new FragmentFingerprint();
                    backStackStr = "Customer mPIN Reset";
                    bundle.putBoolean("customerverficationformpinreset", getIntent().getBooleanExtra("customerverficationformpinreset", true));
                    bundle.putString("customerNumber", getIntent().getStringExtra("customerNumber"));
                    bundle.putInt("whichFragmentToLoad", 3001);
                    break;
            }

            if (fragment != null) {
                fragment.setArguments(bundle);
                // The fragment is added only when the back stack is empty, so a recreated activity
                // whose fragment manager already restored the entry does not add a second copy;
                // the back stack name also serves as the fragment tag.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.addToBackStack(backStackStr);
                    fragmentTransaction.replace(R.id.frag_container, fragment,backStackStr);
                    fragmentTransaction.commit();
                }
                setToolBarBalance();
            }

            findViewById(R.id.img_am_icon).setOnClickListener(mHomeButtonHandler);

        } else {
            Toast.makeText(CustomerActivity.this, "Something Went Wrong.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * The home icon finishes with RESULT_CANCELED and an empty result intent.
     */
    View.OnClickListener mHomeButtonHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setListner(CustomerActivity.this);
        if (!APBInitials.hasToken()) {
            finish();
        }
    }

    @Override
    public void onSuccess() {
        // The logout task goes to the single-threaded executor, and finish plus the token flush
        // run 500 ms later via tvBalance, which setToolBarBalance assigns; exceptions there are
        // caught and ignored.
        ThreadUtils.getSingleThreadedExecutor().submit(new LogoutSessionTask());
        tvBalance.postDelayed(new Runnable() {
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

    public void setToolBarBalance() {
        tvBalance = (TextView) findViewById(R.id.tv_toolbar_balance);
        TextView tvAvailable = (TextView) findViewById(R.id.tv_toolbar_available);
        // The length checked below counts the rupee-symbol prefix and the space as well as the
        // balance text, which is "0" when nothing is stored.
        String balance = getResources().getString(R.string.rupee_symbol) + " " + APBSharedPrefrenceUtil.getString("Retailer Balance", "0");
        tvAvailable.setText("Retailer Balance");
        // Longer strings get smaller text: 11 or more characters use 13sp, 8 to 10 use 14sp, and
        // fewer than 8 use 15sp; a 9-character string fails the first test, passes the second and
        // gets 14sp.
        if (balance.length() >= 11) {
            tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        } else if (balance.length() >= 8 && balance.length() < 11) {
            tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        } else if (balance.length() < 8) {
            tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        tvBalance.setText(balance);
    }

    /**
     * No analytics journey or screen name is supplied for this screen.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

}

/*
 * Shows a menu of report buttons for the earnings journey. Each button logs an analytics click
 * named after itself, then replaces the content of frag_container in the host activity's support
 * fragment manager with the matching screen and adds that change to the back stack. Because of the
 * back stack entry, pressing back returns to this menu. The transaction and settlement buttons
 * both open SettlementTransactionReportFragment and are told apart only by the "transaction" or
 * "settlement" string. The back button logs BACK and delegates to the activity's onBackPressed.
 * The binding is held only between onCreateView and onDestroyView.
 */
package com.garnerex.retailer.feature.myearnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.databinding.FragmentReportSelectBinding;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class ReportSelectFragment extends FragmentAPBBase {
    
    /**
     * Non-null only while the view exists; getBinding fails outside that window.
     */
    private FragmentReportSelectBinding _binding;

    public ReportSelectFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies to the host activity's whole window, so screens opened from this menu in the
        // same activity also stay secure.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = FragmentReportSelectBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy when this fragment is replaced and moved to the back stack;
        // onCreateView builds a new binding when it returns.
        this._binding = null;
    }

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Opens the statement screen. A new SOAFragment is created on every tap, so no state is
        // carried between visits.
        getBinding().soaButton.setOnClickListener(v -> {
            eventClick(Intrinsics.stringPlus(FirebaseEventType.SOA.name(), FirebaseEventType._BTN));
            SOAFragment soaFragment = new SOAFragment();
            
            // getActivity is null once the fragment is detached; the tap then only logs the event
            // and navigates nowhere. The later null checks pass through on a normal fragment
            // manager.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        // replace removes every fragment currently added to frag_container before
                        // adding the new one.
                        FragmentTransaction fragmentTransaction2 = fragmentTransaction.replace(R.id.frag_container, soaFragment);
                        if (fragmentTransaction2 != null) {
                            // A null name makes this an unnamed back stack entry, so a single back
                            // press pops exactly this replacement. The commit is scheduled rather
                            // than run immediately.
                            FragmentTransaction fragmentTransaction3 = fragmentTransaction2.addToBackStack(null);
                            if (fragmentTransaction3 != null) {
                                fragmentTransaction3.commit();
                            }
                        }
                    }
                }
            }
        });
        // Same navigation pattern as the statement button, but logs TDS and opens a new
        // TDSFragment.
        getBinding().tdsButton.setOnClickListener(v-> {
            eventClick(Intrinsics.stringPlus(FirebaseEventType.TDS.name(), FirebaseEventType._BTN));
            TDSFragment tdsFragment = new TDSFragment();
            
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        FragmentTransaction fragmentTransaction2 = fragmentTransaction.replace(R.id.frag_container, tdsFragment);
                        if (fragmentTransaction2 != null) {
                            FragmentTransaction fragmentTransaction3 = fragmentTransaction2.addToBackStack(null);
                            if (fragmentTransaction3 != null) {
                                fragmentTransaction3.commit();
                            }
                        }
                    }
                }
            }
        });

        getBinding().transactionButton.setOnClickListener(v->{
            eventClick(Intrinsics.stringPlus(FirebaseEventType.TRANSACTION.name(), FirebaseEventType._BTN));
            // The "transaction" string is the only thing that makes this screen differ from the
            // settlement button's target.
            SettlementTransactionReportFragment transactionReportFragment = new SettlementTransactionReportFragment("transaction");
            
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        FragmentTransaction fragmentTransaction2 = fragmentTransaction.replace(R.id.frag_container, transactionReportFragment);
                        if (fragmentTransaction2 != null) {
                            FragmentTransaction fragmentTransaction3 = fragmentTransaction2.addToBackStack(null);
                            if (fragmentTransaction3 != null) {
                                fragmentTransaction3.commit();
                            }
                        }
                    }
                }
            }
        });

        getBinding().settleButton.setOnClickListener(v->{
            // The settlement click is logged under FirebaseEventType.SATTLE, and the same report
            // fragment is opened with "settlement".
            eventClick(Intrinsics.stringPlus(FirebaseEventType.SATTLE.name(), FirebaseEventType._BTN));
            SettlementTransactionReportFragment settlementTransactionReportFragment = new SettlementTransactionReportFragment("settlement");
            
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        FragmentTransaction fragmentTransaction2 = fragmentTransaction.replace(R.id.frag_container, settlementTransactionReportFragment);
                        if (fragmentTransaction2 != null) {
                            FragmentTransaction fragmentTransaction3 = fragmentTransaction2.addToBackStack(null);
                            if (fragmentTransaction3 != null) {
                                fragmentTransaction3.commit();
                            }
                        }
                    }
                }
            }
        });

        getBinding().helpBtn.setOnClickListener(v->{
            eventClick(Intrinsics.stringPlus(FirebaseEventType.HELP.name(), FirebaseEventType._BTN));
            // Created without arguments, so HelpAndSupportFragment reads which as null and treats
            // it as 0. It therefore shows its default layout, with the phone and SMS buttons using
            // faq_phone_and_sms.
            HelpAndSupportFragment helpAndSupportFragment = new HelpAndSupportFragment();
            
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        FragmentTransaction fragmentTransaction2 = fragmentTransaction.replace(R.id.frag_container, helpAndSupportFragment);
                        if (fragmentTransaction2 != null) {
                            FragmentTransaction fragmentTransaction3 = fragmentTransaction2.addToBackStack(null);
                            if (fragmentTransaction3 != null) {
                                fragmentTransaction3.commit();
                            }
                        }
                    }
                }
            }
        });

        // Logs BACK, then lets the activity pop the back stack or finish. Nothing happens if the
        // fragment is already detached.
        getBinding().backBtn.setOnClickListener(v-> {
            eventClick(Intrinsics.stringPlus(FirebaseEventType.BACK.name(), FirebaseEventType._BTN));
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * Throws a NullPointerException when no view exists; the click handlers above depend on this
     * only while the view is attached.
     */
    private FragmentReportSelectBinding getBinding() {
        FragmentReportSelectBinding tmp = this._binding;
        Intrinsics.checkNotNull(tmp);
        return tmp;
    }

    @Override 
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Screen and journey values that FragmentAPBBase reads through these overrides.
     */
    @Override 
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.REPORT;
    }

    @Override 
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.MYEARNING;
    }
}

/*
 * Presents a menu screen with two buttons. newMandate opens FragmentDebitMandateHome with
 * arguments naming form "1" and a form-builder context path. viewMandate opens
 * FragmentViewMandate. Either choice replaces the content of frag_container and is pushed on the
 * activity's back stack under its tag.
 */
package com.zalmevex.apblib.debitmandate.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalmevex.apblib.R;


public class FragmentCustomerDebitMandate extends Fragment implements View.OnClickListener{


    private ListView listDistributors;
    /**
     * These fields keep their values between clicks; each onClick branch overwrites only the ones
     * it sets.
     */
    Fragment fragment=null;
    Bundle bundle;
    String tag=null;

    public FragmentCustomerDebitMandate() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_customer_debit_mandate, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // getView is non-null here because init runs from onViewCreated.
        getView().findViewById(R.id.newMandate).setOnClickListener(this);
        getView().findViewById(R.id.viewMandate).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.newMandate){
            fragment=new FragmentDebitMandateHome();
            bundle=new Bundle();
            bundle.putString("form_id","1");
            bundle.putString("form_builder_context_path","v3/debit_mandate");
            tag="Direct Debit";
        }
        else if (view.getId()==R.id.viewMandate) {
            fragment=new FragmentViewMandate();
            tag="View Direct Debit";
        }
        // fragment stays null only if no click so far has matched either button id.
        if (fragment!=null) {
            if (bundle!=null)
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(tag);
            transaction.replace(R.id.frag_container, fragment, tag);
            // commitAllowingStateLoss lets the transaction run even after the activity saved its
            // state, at the cost that the change may be missing after a restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Only delegates to the Fragment default.
        return super.getDefaultViewModelCreationExtras();
    }
}

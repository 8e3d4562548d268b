/*
 * Base class for the Aadhaar Pay screens that secures the window and closes the host activity on a
 * midnight broadcast. onCreate sets FLAG_SECURE. onViewCreated registers a new receiver for the
 * "aadhaarPay.MIDNIGHT_FINISH" action, and onDestroyView unregisters it, so the receiver lives
 * exactly as long as the fragment's view. When that action arrives, eventReceivedMidnight finishes
 * the activity.
 */
package com.zalmevex.apblib.aadhaarpay.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalmevex.apblib.pmjjby.fragment.BackHandeledFragment;

/**
 * The type Fragment base aadhaar.
 */
public abstract class FragmentBaseAadhaar extends BackHandeledFragment {

    /**
     * Holds the receiver registered for the current view; it is replaced each time the view is
     * created.
     */
    private BroadcastReceiver myReceiver;

    /**
     * Instantiates a new Fragment base aadhaar.
     */
    public FragmentBaseAadhaar() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the superclass view; the subclasses in this package override onCreateView with
        // their own layouts.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @SuppressWarnings({"deprecation", "KotlinInternalInJava"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is tied to the view lifecycle so that it pairs with the unregister call in
        // onDestroyView.
        registerUserInActivityReceiver();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver stored by the latest registration; both calls must stay in
        // view-lifecycle methods to remain paired.
        getActivity().unregisterReceiver(myReceiver);
    }


    /**
     * Only delegates to super.
     */
    public void onResume() {
        super.onResume();
    }

    /**
     * Only delegates to super.
     */
    public void onPause() {
        super.onPause();
    }

    /**
     * Registers the receiver that finishes the activity on the midnight broadcast.
     */
    public void registerUserInActivityReceiver() {

        IntentFilter filter = new IntentFilter();
        // Only broadcasts with exactly this action string reach the receiver.
        filter.addAction("aadhaarPay.MIDNIGHT_FINISH");
        //Define a new broadcastReceiver and implement onReceive()
        myReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                eventReceivedMidnight();
            }
        };

        // The export flag parameter exists from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(myReceiver, filter);
        }
    }


    /**
     * Event received midnight.
     */
    public void eventReceivedMidnight() {
        // The check skips finishing when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}

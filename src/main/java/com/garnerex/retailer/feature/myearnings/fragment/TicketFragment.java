/*
 * Shows the static fragment_ticket layout and supplies the TICKET screen name and MYEARNING
 * journey name that FragmentAPBBase requests through its overrides. It keeps no binding or fields,
 * so nothing needs clearing when the view is destroyed.
 */
package com.garnerex.retailer.feature.myearnings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class TicketFragment extends FragmentAPBBase {
    public TicketFragment() {}

    @Override 
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override 
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.TICKET;
    }

    @Override 
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.MYEARNING;
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_ticket, container, false);
    }
}

package com.zalmevex.apblib.onboarding.fragment;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;

/**
 * The base of the customer onboarding and DBT screens: a payments-bank fragment (analytics names,
 * the retailer's location for the requests) that each screen extends. A screen that names no
 * analytics journey or screen reports none (null), as the other payments-bank screens do.
 */
public abstract class FragmentOnBoardBase extends FragmentAPBBase {

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }
}

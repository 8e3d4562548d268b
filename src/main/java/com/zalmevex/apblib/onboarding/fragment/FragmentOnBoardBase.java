package com.zalmevex.apblib.onboarding.fragment;

import com.zalmevex.apblib.FragmentAPBBase;

/**
 * The base of the customer onboarding and DBT screens: a payments-bank fragment (analytics names,
 * the retailer's location for the requests) that each screen extends.
 */
public abstract class FragmentOnBoardBase extends FragmentAPBBase {
}

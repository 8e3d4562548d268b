package com.zalmevex.agilelab.eCafPlans.other.constants;

public enum PlanFragments {
	/*Fragments of My Plan-Start*/
	MY_PLAN_FRAGMENT,
	MY_PLAN_DIALOG_FRAGMENT,
	MY_PLAN_USAGE_FRAGMENT, 
	MY_PLAN_PLANS_FRAGMENT, 
    MY_PLAN_FREEBIES_FRAGMENT, 
    MY_PLAN_BOOSTERS_FRAGMENT,
	/*Fragments of My Plan-End*/
    
    CONVENTIONAL_PLAN_PLANS_FRAGMENT,
	/**
	 * Mixed-case name, unlike the other constants; valueOf lookups must use this exact spelling.
	 */
	HomesExistingAccountFragment
}

package com.garnerex.retailer.feature.retonboarding.fragment

import com.zalmevex.apblib.FragmentAPBBase
import com.garnerex.retailer.feature.retonboarding.model.RetailerOnBoardBlock

/**
 * Base of the retailer onboarding screens. They fill one shared RetailerOnBoardBlock step by step
 * (number, Aadhaar details, addresses, consents) and read it back on the later screens.
 */
abstract class FragmentBaseRetOnboard : FragmentAPBBase() {

    companion object {
        /**
         * The onboarding data gathered so far, shared by all the onboarding screens.
         */
        var mRetailerOnBoardBlock: RetailerOnBoardBlock = RetailerOnBoardBlock()
    }
}

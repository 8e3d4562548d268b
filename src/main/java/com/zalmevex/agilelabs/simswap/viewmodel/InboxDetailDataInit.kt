/*
 * Each invoke returns a new ObservableLiveData of InboxDetailData; the object keeps no state
 * between calls.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.zalmevex.agilelabs.simswap.data.model.InboxDetailData

import unnamed.ObservableLiveData

/**
 * Creates the live data behind `_inboxDetailData`.
 */
internal object InboxDetailDataInit : () -> ObservableLiveData<InboxDetailData> {
    override fun invoke(): ObservableLiveData<InboxDetailData> = ObservableLiveData()
}

/*
 * Supplies QR scan result holders: every invoke builds a new ObservableLiveData, so no two callers
 * share an instance.
 */
package com.zalmevex.agilelabs.simswap.viewmodel

import com.cyvobex.kyc.data.models.QRResultBean
import unnamed.ObservableLiveData

internal object QrScanResultProvider : () -> ObservableLiveData<QRResultBean?> {
    override fun invoke(): ObservableLiveData<QRResultBean?> {
        return ObservableLiveData()
    }

}

/*
 * ViewModel holding one observable string, created lazily on the first read of stringData.
 */
package com.garnerex.retailer.feature.loadmcashUPI.viewmodel

import androidx.lifecycle.ViewModel
import unnamed.ObservableLiveData

class FragSharedViewModel : ViewModel() {
    val stringData: ObservableLiveData<String> by lazy { ObservableLiveData<String>() }
}

package com.garnerex.aeps.feature.microatm.data

object MAtmTxnDataSingelton {

    var mAtmTxnData: MAtmTxnData? = null

    /**
     * Creates the data on first use, or after setObjectNull, and reuses it afterwards.
     */
    fun getInstance(): MAtmTxnData {
        if (mAtmTxnData == null) {
            mAtmTxnData = MAtmTxnData()
        }
        return mAtmTxnData!!
    }


    /**
     * Replaces the held data, so older references stop tracking it.
     */
    fun getNewInstance(): MAtmTxnData {
        mAtmTxnData = MAtmTxnData()
        return mAtmTxnData!!
    }

    fun setObjectNull() {
        mAtmTxnData = null

    }

}

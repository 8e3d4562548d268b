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

    /** The same data as getInstance(), for callers that read it as a property. */
    val instance: MAtmTxnData
        @JvmName("instance") get() = getInstance()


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

/*
 * Wraps profile static data with an optional error as a base response.
 */
package com.zalmevex.agilelab.eactivation.beans

import com.zalmevex.agilelab.eCafCore.beans.BaseResponseBean

data class ProfileStaticDataBean(
    var error: ErrorBean? = null,
    var result: ProfileStaticData? = null
) : BaseResponseBean()

/*
 * Returns the CAF number held by the shared TransactionBean singleton as a no-argument function,
 * so each call reads the value current at that moment.
 */
package com.zalmevex.agilelab.nonAadhaar.customView

import com.zalmevex.agilelab.eactivation.beans.TransactionBean

object CafNumberSupplier :Function0<String>{
    override fun invoke(): String {
        return TransactionBean.getInstance().cafNumber
    }
}

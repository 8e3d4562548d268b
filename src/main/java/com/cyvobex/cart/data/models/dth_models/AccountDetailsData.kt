/*
 * Pairs a list of account IDs with account details keyed by string, and either may be null.
 */
package com.cyvobex.cart.data.models.dth_models

import java.util.ArrayList
import java.util.HashMap

data class AccountDetailsData(
    val accountIds: ArrayList<String>?,
    val customerAccounts: HashMap<String, AccountDetails>?
)

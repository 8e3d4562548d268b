/*
 * Wraps one nullable map from string keys to string values.
 */
package com.cyvobex.kyc.data.models

import java.util.HashMap

data class DslConfigResult(val configResponse: HashMap<String, String>?)

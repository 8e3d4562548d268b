/*
 * Gives Gson the full HashMap<String, Any> type, the same one AddDthSubItemTypeToken captures.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.google.gson.reflect.TypeToken

class SoftBundleCartItemTypeToken : TypeToken<HashMap<String, Any>>() {}

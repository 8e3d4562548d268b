/*
 * Gives Gson the full HashMap<String, Any> type, which erasure would otherwise hide.
 */
package com.cyvobex.cart.view.addconnection.softbundle.viewmodel

import com.google.gson.reflect.TypeToken

class AddDthSubItemTypeToken : TypeToken<HashMap<String, Any>>()

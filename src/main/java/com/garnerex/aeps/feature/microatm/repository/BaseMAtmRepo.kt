/*
 * Gives each micro-ATM repository the Retrofit service, a dispatcher provider, lazy database
 * access and the header maps its calls need. Every header builder sets a request id, the default
 * access channel, the stored login location and the stored "imei" value. The session, transaction
 * and verify variants add a Bearer Authorization header, and the transaction variant also adds the
 * hash header. Default arguments are evaluated on each call, so unless the caller passes them,
 * every call gets a fresh random request id and the currently stored two-factor token.
 */
package com.garnerex.aeps.feature.microatm.repository

import com.zalmevex.apblib.util.APBSharedPrefrenceUtil
import com.garnerex.aeps.feature.microatm.api.MAtmApiInterface
import com.garnerex.aeps.feature.microatm.api.NetworkManager
import com.garnerex.aeps.feature.microatm.db.DbManager
import com.garnerex.aeps.feature.microatm.db.MicroAtmDatabase
import com.garnerex.aeps.feature.microatm.dispatcher.RealCoroutineDispatcherProvider
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.ACCESS_CHANNEL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.AUTHORIZATION
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.DEFAULT_CHANNEL
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.HASH
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.LOCATION_RET
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.TWO_FACTOR_AUTHENTICATION_TOKEN
import com.garnerex.aeps.feature.microatm.others.constants.MAtmConstants.Companion.X_REQUEST_ID
import com.garnerex.aeps.feature.microatm.others.util.MAtmUtils
import java.util.UUID

abstract class BaseMAtmRepo: BaseApiResponse() {

    /**
     * Fetched once for each repository instance, when that instance is constructed.
     */
    val apiService: MAtmApiInterface = NetworkManager.INSTANCE.getMicroAtmInterface()
    protected val coroutineDispatcherProvider = RealCoroutineDispatcherProvider()

   /**
    * Returns a mutable map so callers can add request-specific headers; it carries no
    * Authorization header.
    */
   fun getHeaderMap(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        headers[X_REQUEST_ID] = UUID.randomUUID().toString()
        headers[ACCESS_CHANNEL] = DEFAULT_CHANNEL
        headers[LOCATION_RET] = APBSharedPrefrenceUtil.getLoginLocation()
        headers[MAtmConstants.UUID] = APBSharedPrefrenceUtil.getString("imei", "")

        return headers
    }


    fun getSessionHeaderMap(requestId: String = UUID.randomUUID().toString(), token: String = APBSharedPrefrenceUtil.getMatmString(
        TWO_FACTOR_AUTHENTICATION_TOKEN, "")): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers[X_REQUEST_ID] = requestId
        headers[ACCESS_CHANNEL] = DEFAULT_CHANNEL
        headers[LOCATION_RET] = APBSharedPrefrenceUtil.getLoginLocation()
        headers[MAtmConstants.UUID] = APBSharedPrefrenceUtil.getString("imei", "")
        headers[AUTHORIZATION] = "Bearer $token"

        return headers
    }


     /**
      * The default draws a new UUID, so a caller must pass requestId explicitly for this header's
      * id to equal the xRequestId hashed by generateHash.
      */
     protected fun getTransactionHeaderMap(requestId: String = UUID.randomUUID().toString(), hash: String, token: String = APBSharedPrefrenceUtil.getMatmString(TWO_FACTOR_AUTHENTICATION_TOKEN, "")): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers[X_REQUEST_ID] = requestId
        headers[HASH] = hash
        headers[ACCESS_CHANNEL] = DEFAULT_CHANNEL
        headers[LOCATION_RET] = APBSharedPrefrenceUtil.getLoginLocation()
        headers[MAtmConstants.UUID] = APBSharedPrefrenceUtil.getString("imei", "")
        headers[AUTHORIZATION] = "Bearer $token"

        return headers
    }

    /**
     * Unlike the session variant, the token is required and comes first, and it is taken from the
     * caller instead of being read from the stored two-factor token.
     */
    fun getVerifyHeaderMap(token: String, requestId: String = UUID.randomUUID().toString()): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers[X_REQUEST_ID] = requestId
        headers[ACCESS_CHANNEL] = DEFAULT_CHANNEL
        headers[LOCATION_RET] = APBSharedPrefrenceUtil.getLoginLocation()
        headers[MAtmConstants.UUID] = APBSharedPrefrenceUtil.getString("imei", "")
        headers[AUTHORIZATION] = "Bearer $token"

        return headers
    }

    /**
     * Joins the fields with '#' in parameter order before hashing: ("t", "r", "x", "m", "10", "s")
     * hashes "t#r#x#m#10#s".
     */
    protected fun generateHash(terminalId: String, xRequestId: String, tranType: String, maskCardNo: String, amount: String, salt: String): String {
        return MAtmUtils.stringToHash("$terminalId#$xRequestId#$tranType#$maskCardNo#$amount#$salt")!!
    }

    /**
     * Obtained from DbManager on first access only, so a repository that never touches the
     * database never requests it.
     */
    protected val microAtmDb: MicroAtmDatabase by lazy { DbManager.INSTANCE.getMicroAtmDb() }

}

/*
 * Wraps a suspending Retrofit call so that repositories get an MAtmResult Success or Error instead
 * of an exception.
 */
package com.garnerex.aeps.feature.microatm.repository

import com.garnerex.aeps.feature.microatm.api.MAtmResult
import com.garnerex.aeps.feature.microatm.others.TAG
import com.garnerex.aeps.feature.microatm.others.util.MAtmLogger
import org.json.JSONObject
import retrofit2.Response

abstract class BaseApiResponse {

    // Error bodies are expected to carry meta.description and meta.code
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): MAtmResult<T> {

        // A thrown exception, such as a network failure, becomes an Error with code -1.
        val response = try {
            call.invoke()
        } catch (e: Exception) {
            return error(e.message ?: e.toString())
        }

        return try {
            if (response.isSuccessful) {
                val body = response.body()
                // Travels alongside the body and is null when the header is absent.
                val hash = response.headers()["hash"]
                if (body != null)
                    return MAtmResult.Success(body, hash)
            }
            try {
                // Reached for non-2xx replies and for 2xx replies with a null body. A missing
                // error body, non-JSON text or missing keys fall through to the catch: a 503 with
                // an HTML page yields the HTTP message and "503".
                val json = JSONObject(response.errorBody()!!.charStream().readText())
                val meta = json.getJSONObject("meta")
                val errorMssg = meta.getString("description")
                val code = meta.getString("code")
                error(errorMssg, code)
            } catch (e: Exception) {
                e.message?.let { MAtmLogger.e(TAG, it, e) }
                error(response.message(), response.code().toString())
            }
        } catch (e: Exception) {
            error(e.message ?: e.toString())
        }
    }

    private fun <T> error(errorMessage: String, code: String= "-1"): MAtmResult<T> {
        return MAtmResult.Error(errorMessage,null,code)
    }


}

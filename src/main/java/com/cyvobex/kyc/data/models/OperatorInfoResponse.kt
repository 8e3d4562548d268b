/*
 * Response that carries operator details in either of two nullable fields, alongside the base
 * response data.
 */
package com.cyvobex.kyc.data.models

import com.cyvobex.utility.EcafBaseResponse

data class OperatorInfoResponse(
  val successResponse: OperatorInfo?,
  val result: OperatorInfo?,
) :EcafBaseResponse()

package unnamed

import android.util.Log
import com.zalmevex.cocp.data.model.AvailableNumberCocpModel
import com.zalmevex.cocp.data.model.AvailableSeriesNumberCocpModel
import com.zalmevex.cocp.data.model.COCPMyplanBean
import com.zalmevex.cocp.data.model.COCPValidateBulkOrderResponseBean
import com.zalmevex.cocp.data.model.CompanyDetails
import com.zalmevex.cocp.data.model.FetchNumberResponseBean
import com.zalmevex.cocp.data.model.FilterResponseCOCP
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.MsisdnDetail
import com.zalmevex.cocp.data.model.PinCodeCocpResponseBean
import com.zalmevex.cocp.data.model.ResponseResult
import com.zalmevex.cocp.data.model.SimScanningMsisdnSuccessResponse
import com.zalmevex.cocp.data.model.SimScanningValidationResponse
import com.zalmevex.cocp.data.model.SuccessResponse
import com.zalmevex.cocp.data.model.SuccessResponseItem
import com.zalmevex.cocp.data.model.UnreserveNumberResponseBean
import com.zalmevex.cocp.data.model.request.COCPValidateBulkOrderRequest
import com.zalmevex.cocp.data.model.request.FetchMsisdnResponseBean
import com.zalmevex.cocp.data.model.request.GetNumbersRequestBean
import com.zalmevex.cocp.data.model.request.PinCodeRequest
import com.zalmevex.cocp.data.model.request.ReserveSeriesNumberCocpRequest
import com.zalmevex.cocp.data.model.request.SimScanningMsisdnDetailsResquest
import com.zalmevex.cocp.data.model.request.SoftBlockAPIDetails
import com.zalmevex.cocp.data.model.request.SoftBlockFinalRequest
import com.zalmevex.cocp.data.model.request.UnreserveNumberRequest
import com.zalmevex.cocp.data.model.request.ValidMobileNumberRequest
import com.zalmevex.cocp.data.model.request.ValidMsisdnNumberRequest
import com.zalmevex.cocp.helper.COCPApplicationException
import com.google.gson.Gson

/**
 * Each network call follows one pattern: build a request from the arguments, run the repository
 * call inside executeJob, then pass the result to handleApiResult. That lambda sends Success data
 * to a call-specific SingleLiveEvent2 and Error text to an error channel. The view model also
 * holds the working soft-block map, keyed by number string, which several calls replace with maps
 * returned by SoftBlockManager.
 */
class ReserveNumberCocpViewModel(private val reserveNumberCocpUseCase: SoftBlockManager, private val reserveNumberRepo: ReserveNumberRepository) : BaseViewModel4() {
    /**
     * Working soft-block map. It is replaced whole by reserveSeriesNumber, bulkOrderRequest, both
     * multi-scanning calls, saveFinalRequest, updateFinalRequest and resetFinalRequest. Only
     * removeNumber edits it in place.
     */
    private var finalRequestMap: HashMap<String, SoftBlockAPIDetails> = HashMap()
    /**
     * Posted by fetchAvailableNumber on success. The matching error goes to errorMessageLiveData.
     */
    val availableNumberLiveData = SingleLiveEvent2<AvailableNumberCocpModel>()
    /**
     * Posted by fetchSeriesNumber on success. filterSeriesNumbers can turn this model into display
     * rows.
     */
    val availableSeriesLiveData = SingleLiveEvent2<AvailableSeriesNumberCocpModel>()
    /**
     * Receives the replaced working map from reserveSeriesNumber, bulkOrderRequest and
     * saveFinalRequest. It gets the same reference that finalRequestMap then holds.
     */
    val softBlockLiveData = SingleLiveEvent2<HashMap<String, SoftBlockAPIDetails>>()
    /**
     * Error channel for the reserve and bulk-order paths. It carries request errors,
     * unsuccessful-response text and COCPApplicationException messages.
     */
    val messageLiveData = SingleLiveEvent2<String>()
    /**
     * Shared error channel for the fetch, pincode and scanning calls, and for buildSoftBlockMap
     * failures.
     */
    val errorMessageLiveData = SingleLiveEvent2<String>()
    /**
     * The setter only swaps the reference. After an assignment, the caller's map and
     * finalRequestMap are the same object, so a later removeNumber also changes the caller's map.
     */
    var finalRequest: HashMap<String, SoftBlockAPIDetails>
        get() = finalRequestMap
        set(value) {
            finalRequestMap = value
        }
    /**
     * Posted only when unreserveNumber fails. It carries the caller's index rather than an error
     * message, so the observer can tell which entry failed.
     */
    val unreserveIndexLiveData = SingleLiveEvent2<Int>()
    private var draftNumberList:  List<MsisdnDetail> = ArrayList<MsisdnDetail>()
    private var softBlockDetails = HashMap<String, SoftBlockAPIDetails>()
    /**
     * Posted on success by executeBulkMultiScanning and executeMultiScanning, with the map
     * returned by mergeBulkResponse.
     */
    val bulkOrderErrorLiveData = SingleLiveEvent2<HashMap<String, SoftBlockAPIDetails>>()
    /**
     * Success channel for validateBulkOrder. Its errors go to validateBulkErrorLiveData instead of
     * the shared error channel.
     */
    val validateBulkOrderLiveData = SingleLiveEvent2<COCPValidateBulkOrderResponseBean>()
    private val softBlockListLiveData = SingleLiveEvent2<HashMap<String, SoftBlockAPIDetails>>()
    /**
     * Success channel for sendPincodeMnpRequest.
     */
    val pinCodeLiveData = SingleLiveEvent2<PinCodeCocpResponseBean>()
    /**
     * Success channel for unreserveNumber.
     */
    val unreserveLiveData = SingleLiveEvent2<UnreserveNumberResponseBean>()
    /**
     * Success channel for fetchValidMobileNumber.
     */
    val fetchNumberLiveData = SingleLiveEvent2<FetchNumberResponseBean>()
    /**
     * Success channel for executeSimScanningValidation, which posts the response data unchanged.
     */
    val simScanningValidationLiveData = SingleLiveEvent2<SimScanningValidationResponse>()
    /**
     * Receives the map built by filterSimScanningResults in simScanningMsisdnDetails.
     */
    val simScanningMsisdnLiveData = SingleLiveEvent2<HashMap<String, SimScanningMsisdnSuccessResponse>>()
    /**
     * The event object is only created on the first read of globalStateLiveData2 or
     * globalStateLiveData3. Kotlin's default lazy is synchronized, so every reader gets one shared
     * instance.
     */
    private val globalStateEventLazy: Lazy<SingleLiveEvent2<GlobalState>> =
        lazy { SingleLiveEvent2<GlobalState>() }

    /**
     * Each read returns the single instance held by the lazy delegate.
     */
    private val globalStateLiveData2: SingleLiveEvent2<GlobalState>
        get() = globalStateEventLazy.value

    /**
     * Error channel used only by validateBulkOrder. It holds the Error message, or the wrapped
     * error's message when that is null.
     */
    val validateBulkErrorLiveData = SingleLiveEvent2<String>()
    /**
     * Success channel for fetchValidMsisdnNumber.
     */
    val fetchMsisdnLiveData = SingleLiveEvent2<FetchMsisdnResponseBean>()
    /**
     * Six filter entries, each starting with isSelected false. parseFilterList parses this text
     * again on every call, so selections made on a parsed result never feed back into it.
     */
    private var filterListJson: String = "{\n" +
            " \n" +
            " \"filterList\": [\n" +
            "      {\n" +
            "        \"filterName\": \"Top 10\",\n" +
            "        \"isSelected\":false\n" +
            "      },\n" +
            "       {\n" +
            "        \"filterName\": \"Lucky Number\",\n" +
            "        \"isSelected\":false\n" +
            "      },\n" +
            "       {\n" +
            "        \"filterName\": \"Anniversary\",\n" +
            "        \"isSelected\":false\n" +
            "      },\n" +
            "       {\n" +
            "        \"filterName\": \"Birthday\",\n" +
            "        \"isSelected\":false\n" +
            "      },\n" +
            "       {\n" +
            "        \"filterName\": \"Sum of Last 5 Digits\",\n" +
            "        \"isSelected\":false\n" +
            "      },\n" +
            "       {\n" +
            "        \"filterName\": \"Sum of All Digits\",\n" +
            "        \"isSelected\":false\n" +
            "      }\n" +
            "    ]\n" +
            "}"



    // Parses the built-in filter list JSON string
    fun parseFilterList(): FilterResponseCOCP {
        // A new Gson and a new FilterResponseCOCP are made on each call. Two callers therefore
        // never share one filter list.
        return Gson().fromJson(filterListJson, FilterResponseCOCP::class.java)
    }
    /**
     * The request is filled on the calling thread before executeJob, so it holds the argument
     * values from the moment of the call. latitute and longitute are copied into the request's
     * latitude and longitude.
     */
    fun validateBulkOrder(cafNumber: String?, interactionId: String?, channel: String, parentBillingAccountNumber: String?, latitute: String, longitute: String, konnectId: String?, leadId: String?){
        var request = COCPValidateBulkOrderRequest()
        request.cafNumber = cafNumber
        request.interactionId = interactionId
        request.channel = channel
        request.parentBillingAccountNumber = parentBillingAccountNumber
        request.latitude = latitute
        request.longitude = longitute
        request.konnectId = konnectId
        request.leadId = leadId
        // Only the repository call and the routing of its result run inside the job. Success posts
        // the response bean, and Error posts text.
        executeJob {
            val result = reserveNumberRepo.validateBulkOrder(request)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    validateBulkOrderLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    // Posts it.message, or it.error?.message when that is null. If both are null,
                    // the observer receives null.
                    validateBulkErrorLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }
    /**
     * Searches for available numbers. The arguments are passed to the bean in a different order
     * than they are declared, so the constructor order below is what matters.
     */
    fun fetchAvailableNumber(
        free: String, vanity: String, series: String?,
        startChar: String?, notReqAll: Boolean,
        searchValue: String, groupId: String?
    ) {
        // Positional order: groupId, searchValue, vanity, free, notReqAll, series, startChar.
        // Swapping two of the String arguments here would still compile.
        val getNumbersRequestBean = GetNumbersRequestBean(
            groupId,
            searchValue,
            vanity,
            free,
            notReqAll,
            series,
            startChar
        )
        executeJob {
            val result = reserveNumberRepo.fetchAvailableNumber(getNumbersRequestBean)
            handleApiResult(
                result
            ) {
                if (it is ResponseResult.Success) {
                    availableNumberLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Pure delegation to buildSeriesResponses, with no network call and no LiveData post. The
     * result may be null, as the declared type allows.
     */
    fun filterSeriesNumbers(response: AvailableSeriesNumberCocpModel): List<SuccessResponse>? {
        return reserveNumberCocpUseCase?.buildSeriesResponses(response)
    }

    /**
     * The five arguments go into ReserveSeriesNumberCocpRequest by position, in declaration order.
     * The response is then routed to availableSeriesLiveData or errorMessageLiveData.
     */
    fun fetchSeriesNumber(
        startChar: String?,
        endChar: String?,
        countNO: String,
        endCharOptional: String?,
        prefix: String?
    ) {
        val seriesNumberCocpRequest =
            ReserveSeriesNumberCocpRequest(startChar, endChar, countNO, endCharOptional, prefix)
        executeJob {
            val result = reserveNumberRepo.fetchSeriesNumber(seriesNumberCocpRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    availableSeriesLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Checks one mobile number. Success data goes to fetchNumberLiveData, and errors go to the
     * shared error channel.
     */
    fun fetchValidMobileNumber(
        mobileNumber: String
    ) {
        val validateMobileCOCPRequest = ValidMobileNumberRequest(mobileNumber = mobileNumber)
        executeJob {
            val result = reserveNumberRepo.fetchValidMobileNumber(validateMobileCOCPRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    fetchNumberLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    fun fetchValidMsisdnNumber(
        mobileNumber: String,
        interactionId: String?,
        parentBillingAccountId: String?,
        reqNo: String
    ) {
        // reqNo goes out as requestNo, mobileNumber as msisdn and parentBillingAccountId as
        // cafNumber.
        val requestBean: ValidMsisdnNumberRequest =
            ValidMsisdnNumberRequest(
                requestNo = reqNo,
                msisdn = mobileNumber,
                interactionId = interactionId,
                cafNumber = parentBillingAccountId,
            )

        // Success goes to fetchMsisdnLiveData, and errors go to the shared errorMessageLiveData.
        executeJob {
            val result = reserveNumberRepo.fetchValidMsisdnNumber(requestBean)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    fetchMsisdnLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Not cached: every read calls getSuccessNumbers again and returns whatever list it gives.
     */
    val numberList: ArrayList<String>
        get() = reserveNumberCocpUseCase.getSuccessNumbers()

    /**
     * Removes the entry for that number and returns how many remain. For example, with 3 entries,
     * removing a present key returns 2, and removing an absent key returns 3.
     */
    fun removeNumber(number: String): Int {
        finalRequestMap.remove(number)
        return finalRequestMap.size
    }

    /**
     * Reserves a chosen series number. A successful response replaces the working map with
     * applySeriesFlag's result and posts it to softBlockLiveData.
     */
    fun reserveSeriesNumber(
        reserveRequest: SuccessResponseItem?, number: String?, cafNumber: String?, isPrimary: Boolean
    ) {
        // Kotlin's toString on a null String? yields the text "null", so a null number or
        // cafNumber is sent as that text. A null reserveRequest fails the job.
        reserveRequest?.interactionId = number.toString()
        reserveRequest?.cafNumber = cafNumber.toString()
        executeJob {
            val result = reserveNumberRepo.reserveSeriesNumber(reserveRequest!!)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    // The HTTP-level Success is also checked by isSuccessfulResponse. Only when
                    // both pass is the working map replaced.
                    if (reserveNumberCocpUseCase.isSuccessfulResponse(it.data)) {
                        try {
                            // Assignment happens only after applySeriesFlag returns. If it throws
                            // COCPApplicationException, finalRequest keeps its old map and only
                            // the message is posted.
                            finalRequest = reserveNumberCocpUseCase.applySeriesFlag(it?.data, isPrimary)
                            // Logs the new map as JSON through Gson before posting it.
                            Log.e("this", "finalNumberList::" + Gson().toJson(finalRequest))
                            softBlockLiveData.postValue(finalRequest)
                        } catch (exception: COCPApplicationException) {
                            messageLiveData.postValue(exception.message)
                        }
                    } else {
                        // toString on a null data or errorResponse gives the text "null", which is
                        // then posted as the message.
                        messageLiveData.postValue(it.data?.errorResponse.toString())
                    }
                } else if (it is ResponseResult.Error) {
                    messageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Releases a reserved number. On failure, only unreserveIndex is posted, never the error text.
     */
    fun unreserveNumber(
        number: String,
        groupId: String?,
        cafNumber: String?,
        unreserveIndex: Int
    ) {
        val unreserveNumberRequest =
            UnreserveNumberRequest(number, groupId, cafNumber)
        executeJob {
            val result =
                reserveNumberRepo.unreserveNumber(unreserveNumberRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    unreserveLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    // The index passed by the caller is echoed back unchanged.
                    unreserveIndexLiveData.postValue(unreserveIndex)
                }
            }
        }
    }

    /**
     * Order: store the map, hand the same map to the use case, then post it. All three then share
     * one reference.
     */
    fun saveFinalRequest(finalRequest: HashMap<String, SoftBlockAPIDetails>) {
        this.finalRequest = finalRequest
        reserveNumberCocpUseCase.setSoftBlockDetails(finalRequest)
        softBlockLiveData.postValue(finalRequest)
    }

    /**
     * Builds the soft-block map locally, with no network call. The argument order below follows
     * createSoftBlockDetails' parameter order.
     */
    fun buildSoftBlockMap(
        successResponse: SuccessResponse, isAgreementUi: Boolean, plan: COCPMyplanBean?,
        connectionType: String, nationality: String?, address: String?, imageUrl: String?,
        isPrepaid: Boolean?
    ): HashMap<String, SoftBlockAPIDetails>? {
        // Returns null when createSoftBlockDetails throws COCPApplicationException, after posting its
        // message. With a null plan, plan?.price.toString() sends the text "null", and the waiver
        // fields are stringified the same way.
        try {
            return reserveNumberCocpUseCase.createSoftBlockDetails(
                successResponse.number,
                successResponse.viewId,
                successResponse.vanityCode,
                successResponse.price,
                plan?.planCode,
                plan?.planName,
                plan?.price.toString(),
                plan?.brand,
                isAgreementUi,
                connectionType,
                nationality,
                address,
                imageUrl,
                successResponse.wavierPercenatge.toString(),
                successResponse.wavierResaon.toString(),
                isPrepaid
            )
        } catch (exception: COCPApplicationException) {
            // The error goes to the shared channel, and the function then returns null below.
            errorMessageLiveData.postValue(exception.message)
        }
        return null
    }

    /**
     * buildFinalRequest runs on the calling thread before executeJob, so the request is fixed
     * before the network call. Only the repository call and result handling run in the job.
     */
    fun bulkOrderRequest(
        parentList: String?,
        parentBillingAccountNumber: String?,
        softBlockRequest: HashMap<String, SoftBlockAPIDetails>?,
        companyDetails: CompanyDetails?, interactionId: String?,
        existingFamilyPlanCodes: String?, agentId: String?, leadId: String?,
        addOnList: ArrayList<COCPMyplanBean>?, isHero: Boolean, isFlyerSelected: Boolean
    ) {
        val bulkOrderRequest = reserveNumberCocpUseCase.buildFinalRequest(
            parentList,
            parentBillingAccountNumber,
            softBlockRequest,
            companyDetails,
            interactionId,
            existingFamilyPlanCodes,
            agentId,
            leadId,
            addOnList,
            isHero,
            isFlyerSelected
        )
        executeJob {
            val result = reserveNumberRepo.bulkOrderSodtBlock(bulkOrderRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    // The same two-step check as reserveSeriesNumber. An unsuccessful body posts
                    // its errorResponse text, and the working map is left as it was.
                    if (reserveNumberCocpUseCase.isSuccessfulResponse(it.data)) {
                        try {
                            // storeSuccessfulEntries' result becomes the working map only if it
                            // returns without COCPApplicationException.
                            finalRequest = reserveNumberCocpUseCase.storeSuccessfulEntries(it?.data)
                            softBlockLiveData.postValue(finalRequest)
                        } catch (exception: COCPApplicationException) {
                            messageLiveData.postValue(exception.message)
                        }
                    } else {
                        messageLiveData.postValue(it.data?.errorResponse.toString())
                    }
                } else if (it is ResponseResult.Error) {
                    messageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }

    }

    /**
     * Sends one number's details through executeFetchBulkMultiScanningRequest. The passed
     * softBlockAPIDetails is changed in place, and that same object is later given to
     * mergeBulkResponse.
     */
    fun executeBulkMultiScanning(
        connectionType: String, number: String, softBlockAPIDetails: SoftBlockAPIDetails,
        newServicesOpted: String?, familyPlanCode: String?, interactionId: String?,
        channel: String, leadId: String, operation: String, relatedPartyBean: CompanyDetails?,
        noOfCon: String, selectedValue: String, parentErn: String?, parentPlanCodes: String?,
        uuid: String?, status: String?, addonList: ArrayList<COCPMyplanBean>?, isProductHero: Boolean,
        isFlyerSelected: Boolean
    ) {
        val numberDetails: HashMap<String, SoftBlockAPIDetails> = HashMap()
        // A null newServicesOpted keeps whatever value the details already had, instead of
        // clearing it.
        if (newServicesOpted != null) {
            softBlockAPIDetails.newServicesOpted = newServicesOpted
        }
        // The operation string is sent as a single-item deal code list.
        val dealCodeList = listOf(operation)
        softBlockAPIDetails.connectionType = connectionType
        softBlockAPIDetails.uuid = uuid
        softBlockAPIDetails.status = status
        // The request map always holds exactly one entry, keyed by the given number.
        numberDetails[number] = softBlockAPIDetails


        // For a non-null Boolean, isProductHero == true is just isProductHero. The same holds for
        // isFlyerSelected.
        val finalApiRequest = SoftBlockFinalRequest(
            familyPlanCode,
            interactionId,
            leadId,
            channel,
            noOfCon,
            selectedValue,
            numberDetails,
            relatedPartyBean,
            dealCodeList,
            parentErn,
            parentPlanCodes,
            addonList,
            (isProductHero == true),
            (isFlyerSelected == true)
        )
        executeJob {
            val result = reserveNumberRepo.executeFetchBulkMultiScanningRequest(finalApiRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    // mergeBulkResponse gets the response data, the mutated details object and
                    // true. Its result becomes the working map before being posted.
                    finalRequest = (reserveNumberCocpUseCase.mergeBulkResponse(
                        it?.data,
                        softBlockAPIDetails,
                        true
                    ))
                    bulkOrderErrorLiveData.postValue(finalRequest)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Builds the request exactly as executeBulkMultiScanning does but sends it through
     * saveMultiScannerRequest. Its result handling is the same.
     */
    fun executeMultiScanning(
        connectionType: String, number: String, softBlockAPIDetails: SoftBlockAPIDetails,
        newServicesOpted: String?, familyPlanCode: String?, interactionId: String?,
        channel: String, leadId: String, operation: String, relatedPartyBean: CompanyDetails?,
        noOfCon: String, selectedValue: String, parentErn: String?, parentPlanCodes: String?,
        uuid: String?, status: String?, addonList: ArrayList<COCPMyplanBean>?, isProductHero: Boolean,
        isFlyerSelected: Boolean
    ) {
        val numberDetails: HashMap<String, SoftBlockAPIDetails> = HashMap()
        if (newServicesOpted != null) {
            softBlockAPIDetails.newServicesOpted = newServicesOpted
        }
        val dealCodeList = listOf(operation)
        softBlockAPIDetails.connectionType = connectionType
        softBlockAPIDetails.uuid = uuid
        softBlockAPIDetails.status = status
        // One entry keyed by number, as in executeBulkMultiScanning. uuid and status are
        // overwritten even when null.
        numberDetails[number] = softBlockAPIDetails


        val finalApiRequest = SoftBlockFinalRequest(
            familyPlanCode,
            interactionId,
            leadId,
            channel,
            noOfCon,
            selectedValue,
            numberDetails,
            relatedPartyBean,
            dealCodeList,
            parentErn,
            parentPlanCodes,
            addonList,
            (isProductHero == true),
            (isFlyerSelected == true)
        )
        executeJob {
            // This differs from executeBulkMultiScanning only in this repository call. The merge
            // and post below are identical.
            val result = reserveNumberRepo.saveMultiScannerRequest(finalApiRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    finalRequest = reserveNumberCocpUseCase.mergeBulkResponse(
                        it?.data,
                        softBlockAPIDetails,
                        true
                    )
                    bulkOrderErrorLiveData.postValue(finalRequest)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Same request shape as the multi-scanning calls, but uuid and status are not set. The working
     * map is not touched.
     */
    fun executeSimScanningValidation(
        connectionType: String, number: String, softBlockAPIDetails: SoftBlockAPIDetails,
        newServicesOpted: String?, familyPlanCode: String?, interactionId: String?,
        channel: String, leadId: String, operation: String, relatedPartyBean: CompanyDetails?,
        noOfCon: String, selectedValue: String, parentErn: String?, parentPlanCodes: String?,
        addonList: ArrayList<COCPMyplanBean>?, isProductHero: Boolean, isFlyerSelected: Boolean
    ) {
        val numberDetails: HashMap<String, SoftBlockAPIDetails> = HashMap()
        if (newServicesOpted != null) {
            softBlockAPIDetails.newServicesOpted = newServicesOpted
        }
        val dealCodeList = listOf(operation)
        softBlockAPIDetails.connectionType = connectionType
        numberDetails[number] = softBlockAPIDetails


        val finalApiRequest = SoftBlockFinalRequest(
            familyPlanCode, interactionId, leadId, channel, noOfCon,
            selectedValue, numberDetails, relatedPartyBean, dealCodeList,
            parentErn, parentPlanCodes, addonList, (isProductHero == true),
            (isFlyerSelected == true)
        )
        executeJob {
            val result = reserveNumberRepo.executeSimScanningValidationRequest(finalApiRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    // The raw response is posted without any merge, so finalRequestMap stays as it
                    // was.
                    simScanningValidationLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Replaces the working map with applyBillPlan's result and returns that same reference.
     * Nothing is posted to any LiveData.
     */
    fun updateFinalRequest(
        finalRequest: HashMap<String, SoftBlockAPIDetails>?, selectedPlan: COCPMyplanBean?,
        groupId: String?, channel: String?, actionPerformed: String?
    ): HashMap<String,SoftBlockAPIDetails> {
        finalRequestMap = reserveNumberCocpUseCase.applyBillPlan(finalRequest,
            selectedPlan, groupId, channel, actionPerformed
        )
        return finalRequestMap
    }

    /**
     * Public read access to the lazily created global-state event. The first read creates it.
     */
    val globalStateLiveData3: SingleLiveEvent2<GlobalState>
        get() {
            return globalStateLiveData2
        }

    /**
     * The request, possibly null, is passed straight to sendPincodeRequest. Success goes to
     * pinCodeLiveData.
     */
    fun sendPincodeMnpRequest(pincodeMnpRequest: PinCodeRequest?) {
        executeJob {
            val result = reserveNumberRepo.sendPincodeRequest(pincodeMnpRequest)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    pinCodeLiveData.postValue(it.data)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Only softBlockMisdinList is sent to the repository. On success, filterSimScanningResults
     * turns the data into a map keyed by string before it is posted.
     */
    fun simScanningMsisdnDetails(
        max: String?,
        msisdn: String?,
        softBlockMisdinList: SimScanningMsisdnDetailsResquest
    ) {
        executeJob {
            val result = reserveNumberRepo.simScanningMsisdnDetails(softBlockMisdinList)
            handleApiResult(result) {
                if (it is ResponseResult.Success) {
                    val softBlockDetailsMap: HashMap<String, SimScanningMsisdnSuccessResponse> =
                        reserveNumberCocpUseCase.filterSimScanningResults(it?.data)
                    simScanningMsisdnLiveData.postValue(softBlockDetailsMap)
                } else if (it is ResponseResult.Error) {
                    errorMessageLiveData.postValue(it.message ?: it.error?.message)
                }
            }
        }
    }

    /**
     * Stores the caller's list reference as the draft number list, without copying it.
     */
    fun saveDraftNumberList(finalDraftNumberList: List<MsisdnDetail>) {
        draftNumberList = finalDraftNumberList
    }

    /**
     * Replaces the working map with markSuccessPending's result. Unlike saveFinalRequest, nothing
     * is posted to softBlockLiveData.
     */
    fun resetFinalRequest(finalRequest: HashMap<String, SoftBlockAPIDetails>) {
        this.finalRequestMap = reserveNumberCocpUseCase.markSuccessPending(finalRequest)
    }

}

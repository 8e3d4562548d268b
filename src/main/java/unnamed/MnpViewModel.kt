/*
 * Drives a number-porting screen: it loads operator and circle lists, checks whether a mobile
 * number may be ported, resolves that number's current operator and circle against the lists, and
 * publishes the result as an MNPDataView. A GetMNPDetails event runs config fetch, then
 * eligibility check, then either the prepaid operator-info lookup or the postpaid detail lookup,
 * each step launched from the previous one's success branch. The two lists are shared state: once
 * both are loaded they are reused, and both apply methods do nothing without them. UPC image
 * parsing and image upload are separate, independent calls that publish to their own LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.data.ImageUploadResult
import com.cyvobex.numberpicker.data.OperatorBean
import com.cyvobex.numberpicker.data.OperatorInfo
import com.cyvobex.numberpicker.data.PostpaidConfigData.CircleData
import com.cyvobex.numberpicker.data.PostpaidConfigData.OperatorData
import com.cyvobex.numberpicker.data.UpcImageParseResponse
import com.cyvobex.numberpicker.presentation.models.MNPDataView
import com.cyvobex.numberpicker.presentation.models.PRODUCT_TYPE_ALL
import com.cyvobex.numberpicker.presentation.models.PRODUCT_TYPE_POSTPAID
import com.cyvobex.numberpicker.presentation.models.PRODUCT_TYPE_PREPAID
import com.cyvobex.utility.GlobalState
import com.cyvobex.utility.ServiceType
import com.cyvobex.utility.State

internal class MnpViewModel(
    private val mnpUseCase: MNPUseCase,
    private val npImageUploadUseCase: ImageUploader,
) : BaseViewModel() {

    /**
     * Created on first access; only this class writes to it, while observers read it through
     * mnpData.
     */
    private val mnpDataViewLiveData by lazy { ObservableLiveData<MNPDataView>() }
    private val operatorInfo by lazy { ObservableLiveData<OperatorInfo>() }
    private val operatorLov by lazy { ObservableLiveData<List<OperatorData>>() }
    private val circleLov by lazy { ObservableLiveData<List<CircleData>>() }
    private val imageUploadResult by lazy { ObservableLiveData<ImageUploadResult>() }
    private val upcImageParseResult by lazy { ObservableLiveData<UpcImageParseResponse>() }

    // Read-only views for observers
    val mnpData: LiveData<MNPDataView> get() = mnpDataViewLiveData
    val operatorLovData: LiveData<List<OperatorData>> get() = operatorLov
    val circleLovData: LiveData<List<CircleData>> get() = circleLov
    val imageUploadData: LiveData<ImageUploadResult> get() = imageUploadResult
    val upcImageParseData: LiveData<UpcImageParseResponse> get() = upcImageParseResult

    var circleCode: String? = null
    var operatorId: String? = null
    var isPrepaid = false

    /** Where the agent is, as the MNP screen last read it; sent with the UPC code image. */
    var latitude: String? = null
    var longitude: String? = null


    /**
     * Both lists must be present to skip the config call; if either is missing, both are fetched
     * again with the current isPrepaid value. Cached lists are reused even if isPrepaid has
     * changed since they were loaded.
     */
    private fun fetchMnpConfig(event: P2pEvent.GetMNPDetails) {
        if (circleLov.value == null || operatorLov.value == null) {
            executeJob {
                globalStateData.value = GlobalState(State.LOADING, "")
                val result = mnpUseCase.fetchConfigurationData(isPrepaid)
                updateGlobalState(result) {
                    when (it) {
                        is ResponseResult.Success -> {
                            circleLov.value = it.data.circleLov
                            operatorLov.value = it.data.operatorLov
                            // Eligibility is checked only after the lists are stored, so the later
                            // apply step can match against them.
                            checkMnpEligibility(event, isPrepaid)
                        }

                        is ResponseResult.Error -> {
                            // Prefers the result's own message and falls back to the wrapped
                            // error's message; if both are null the Exception carries no message.
                            handleError(Exception(it.message ?: it.error?.message))
                        }
                    }
                }
            }

        } else {
            checkMnpEligibility(event, isPrepaid)
        }
    }

    /**
     * Postpaid branch: asks for the number's operator details and hands a successful OperatorBean
     * to applyOperatorBean.
     */
    private fun fetchNumberList(event: P2pEvent.GetMNPDetails) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val numberList = mnpUseCase.getMnpDetail(event.mobileNumber)
            updateGlobalState(numberList) {
                when (it) {
                    is ResponseResult.Success -> {
                        applyOperatorBean(it.data)
                    }

                    is ResponseResult.Error -> {
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Prepaid branch: keeps the raw OperatorInfo in operatorInfo as well as mapping it into an
     * MNPDataView.
     */
    private fun fetchPrepaidOperatorDetails(mobileNumber: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val operatorInfo2 = mnpUseCase.getMnpOperatorInfo(mobileNumber)
            updateGlobalState(operatorInfo2) {
                when (it) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        operatorInfo.value = it.data
                        applyOperatorInfo(it.data)

                    }

                    is ResponseResult.Error -> {
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    /**
     * If either list is null, nothing is posted and no SUCCESS state is set here.
     */
    private fun applyOperatorInfo(info: OperatorInfo) {
        operatorLov.value?.let { operatorList ->
            circleLov.value?.let { circleList ->
                val operatorValue = OperatorData(
                    info.operatorName.orEmpty(),
                    info.operatorId.orEmpty(),
                    info.upcCodePrefix.orEmpty()
                )
                // The match depends on OperatorData's equality with the name, id and prefix built
                // from the info, each null turned into an empty string; -1 means no match and
                // leaves selectedOperator null.
                val operatorPosition = operatorList.indexOf(
                    operatorValue,
                )
                val selectedOperator = if (operatorPosition > -1) {
                    operatorList[operatorPosition]
                } else null

                val circlePosition =
                    circleList.indexOf(CircleData(info.circleCode, info.circle))
                val selectedCircle = if (circlePosition > -1) circleList[circlePosition] else null

                // The prepaid path never narrows product types.
                val operatorTypes = PRODUCT_TYPE_ALL

                val prefix = info.upcCodePrefix ?: ""

                val mnpDataView =
                    MNPDataView(
                        operatorData = selectedOperator,
                        operatorPosition = operatorPosition,
                        circleData = selectedCircle,
                        circlePosition = circlePosition,
                        productType = operatorTypes,
                        upcCodePrefix = prefix
                    )
                // postValue delivers the view asynchronously, so observers may see the SUCCESS
                // state before the new MNPDataView arrives.
                mnpDataViewLiveData.postValue(mnpDataView)
                globalStateData.value = GlobalState(State.SUCCESS, "")

            }
        }
    }

    /**
     * The isPrepaid parameter shadows the field, so the value captured when the chain started
     * decides both the service type string and which lookup follows.
     */
    private fun checkMnpEligibility(
        event: P2pEvent.GetMNPDetails,
        isPrepaid: Boolean,
    ) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            // For example, isPrepaid true sends "Prepaid" and, if eligible, leads to
            // fetchPrepaidOperatorDetails.
            val serviceType = if (isPrepaid) "Prepaid" else "Postpaid"
            val eligibility = mnpUseCase.checkMnpEligibility(event.mobileNumber, serviceType)
            updateGlobalState(eligibility) {
                when (it) {
                    is ResponseResult.Success -> {
                        if (it.data.isEligible) {
                            if (isPrepaid) {
                                fetchPrepaidOperatorDetails(event.mobileNumber)
                            } else {
                                fetchNumberList(event)
                            }
                        } else {
                            // An ineligible number goes through handleError with the server's
                            // responseMessage, and no lookup follows.
                            handleError(Exception(it.data.responseMessage))
                        }

                    }

                    is ResponseResult.Error -> {
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Like applyOperatorInfo, posts nothing unless both lists are loaded.
     */
    private fun applyOperatorBean(bean: OperatorBean) {
        operatorLov.value?.let { operators ->
            circleLov.value?.let { circle ->

                val operatorValue = OperatorData(
                    bean.operatorName.orEmpty(), bean.operatorId.orEmpty(),
                    bean.upcCodePrefix.orEmpty()
                )

                val operatorPosition = operators.indexOf(operatorValue)
                val selectedOperator = if (operatorPosition > -1) {
                    operators[operatorPosition]
                } else null

                // Both CircleData arguments come from bean.circle, so a circle entry matches only
                // if it compares equal to that pair.
                val circleValue = CircleData(bean.circle.orEmpty(), bean.circle.orEmpty())

                val circlePosition = circle.indexOf(circleValue)
                val selectedCircle = if (circlePosition > -1) circle[circlePosition] else null

                // Only Airtel operators narrow the product types by the bean's product type
                var operatorTypes = PRODUCT_TYPE_ALL
                // Narrowing happens only when a matched operator's name contains this string,
                // ignoring case; unmatched operators keep PRODUCT_TYPE_ALL.
                if (selectedOperator?.operatorName
                        ?.contains(other = "AIRTEL", ignoreCase = true) == true
                ) {
                    // A productType equal to neither service type string, or a null one, falls
                    // back to PRODUCT_TYPE_ALL.
                    operatorTypes = when {
                        bean.productType.equals(
                            ServiceType.PREPAID.serviceType,
                            ignoreCase = true
                        ) -> PRODUCT_TYPE_PREPAID

                        bean.productType.equals(
                            ServiceType.POSTPAID.serviceType,
                            ignoreCase = true
                        ) -> PRODUCT_TYPE_POSTPAID

                        else -> PRODUCT_TYPE_ALL
                    }
                }

                // A non-blank prefix from the bean wins; otherwise, with both matches, the
                // operator prefix is joined to the circle's upcCircleCode, so "A" and "B" give
                // "AB"; if either match is missing, the prefix is empty.
                val prefix = when {
                    !bean.upcCodePrefix.isNullOrBlank() -> bean.upcCodePrefix!!
                    selectedCircle != null && selectedOperator != null -> selectedOperator.upcCodePrefix + selectedCircle.upcCircleCode
                    else -> ""
                }

                val mnpDataView =
                    MNPDataView(
                        operatorData = selectedOperator,
                        operatorPosition = operatorPosition,
                        circleData = selectedCircle,
                        circlePosition = circlePosition,
                        productType = operatorTypes,
                        upcCodePrefix = prefix
                    )
                mnpDataViewLiveData.postValue(mnpDataView)
                globalStateData.value = GlobalState(State.SUCCESS, "")

            }
        }
    }

    /**
     * Events other than these two are ignored.
     */
    fun onViewEvent(viewEvent: P2pEvent) {
        when (viewEvent) {
            is P2pEvent.ErrorEvent -> {
                handleError(RuntimeException(viewEvent.message))
            }

            is P2pEvent.GetMNPDetails -> {
                fetchMnpConfig(viewEvent)
            }

            else -> {}
        }
    }

    /**
     * The parse result is published to upcImageParseData; a failure clears it to null so observers
     * do not keep an earlier result.
     */
    fun parseUpcImage(interactionId: String) {
        executeJob {
            globalStateData.value = GlobalState(State.LOADING, "")
            val result = mnpUseCase.parseUPCImage(interactionId)
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        globalStateData.value = GlobalState(State.SUCCESS, "")
                        upcImageParseResult.value = it.data
                    }

                    is ResponseResult.Error -> {
                        upcImageParseResult.value = null
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }

    /**
     * Unlike the other calls, this sets no LOADING state before the upload starts. The latitude
     * and longitude parameters shadow the fields of the same name, so the values passed in are the
     * ones sent.
     */
    fun uploadImage(
        interactionId: String,
        imagePath: String,
        imageType: String,
        latitude: String,
        longitude: String,
        lob: String,
        docType: String
    ) {
        executeJob {
            val result = npImageUploadUseCase.uploadImage(
                interactionId,
                imagePath,
                imageType,
                latitude,
                longitude,
                lob,
                docType
            )
            updateGlobalState(result) {
                when (it) {
                    is ResponseResult.Success -> {
                        imageUploadResult.value = it.data
                    }

                    is ResponseResult.Error -> {
                        // Cleared on failure so observers see null rather than a previous upload's
                        // result.
                        imageUploadResult.value = null
                        handleError(Exception(it.message ?: it.error?.message))
                    }
                }
            }
        }
    }
}

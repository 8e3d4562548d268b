/*
 * Wraps the number-picker repository for the cart domain. getNumberList forwards its query and
 * screens the reply with checkForButterFlyError, while getPrepaidNumbers picks a repository call
 * by isPreBook, screens it with checkForOrionError and maps each prepaid entry to NumberInfo. Both
 * checks come from BaseCartUseCase.
 */
package unnamed

import com.cyvobex.cart_common.domain.BaseCartUseCase
import com.cyvobex.networking.helpers.ResponseResult
import com.cyvobex.numberpicker.domain.models.NumberInfo
import com.cyvobex.numberpicker.domain.models.PrepaidCYNInfo

class NumberSelectorUseCase(
    private val numberPickerRepo: NumberPickerRepository,
) : BaseCartUseCase() {

    /**
     * Success maps each prepaid entry in order with ResponseMappers.toNumberInfo, so an empty list
     * stays an empty success; an error is returned unchanged.
     */
    private fun mapToNumberInfoResult(responseResult: ResponseResult<List<PrepaidCYNInfo>>) : ResponseResult<List<NumberInfo>>{
        return when(responseResult){
            is ResponseResult.Success -> {
                val numberInfoResult = arrayListOf<NumberInfo>()
                for (prepaidCYNInfo in responseResult.data) {
                    numberInfoResult.add(ResponseMappers.toNumberInfo(prepaidCYNInfo))
                }
                ResponseResult.Success(numberInfoResult)
            }
            is ResponseResult.Error -> responseResult
        }
    }

    suspend fun getNumberList(
        criteria: String?,
        type: String?,
        isPrepaid: Boolean,
        isCharged: String?,
        isSelectAny: String?,
    ): ResponseResult<List<NumberInfo>> {
        // All filters are forwarded unchanged; the repository already returns NumberInfo, so no
        // mapping is needed.
        val result = numberPickerRepo.getNumbers(
            criteria,
            type,
            isPrepaid,
            isCharged,
            isSelectAny
        )
        return checkForButterFlyError(result)
    }

    suspend fun getPrepaidNumbers(
        dedicatedCRN: String?,
        planId: String?,
        isPreBook: Boolean
    ): ResponseResult<List<NumberInfo>> {

        // The pre-book path ignores dedicatedCRN and planId.
        return if (isPreBook) {
            checkForOrionError(numberPickerRepo.fetchPreBookPrepaidNumbers()).run {
                mapToNumberInfoResult(this)
            }
        } else {
            checkForOrionError(numberPickerRepo.fetchPrepaidNumbers(dedicatedCRN, planId)).run {
                mapToNumberInfoResult(this)
            }
        }
    }
}

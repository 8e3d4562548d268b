/*
 * Returns a newly constructed ObservableLiveData for OCR results on every call.
 */
package unnamed

import com.cyvobex.kyc.data.models.OCRResultBean

internal object OcrResultLiveDataInitializer : () -> ObservableLiveData<OCRResultBean> {
    override fun invoke() = ObservableLiveData<OCRResultBean>()
}
